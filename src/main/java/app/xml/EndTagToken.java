/*
 * Renders a closing tag as "</name>", or "</(unset)>" when no name has been set.
 */
package app.xml;

import format.StringFormatter;

public final class EndTagToken extends TagToken {
	public EndTagToken() {
        this.flags = 3;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("</");
		String str = this.name;
		return StringFormatter.join(sb, str == null ? "(unset)" : str, ">");
	}
}
