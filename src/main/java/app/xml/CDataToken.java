/*
 * Renders a text token as a CDATA section, with its text between the opening and closing markers.
 */
package app.xml;

import format.StringFormatter;

public final class CDataToken extends TextToken {
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("<![CDATA[");
		return StringFormatter.join(sb, this.text, "]]>");
	}
}
