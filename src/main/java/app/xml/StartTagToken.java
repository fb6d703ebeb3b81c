/*
 * Represents an opening tag whose reset, and therefore copy, also drops its attributes. toString
 * prints the attributes only when at least one value is non-empty.
 */
package app.xml;

import nodes.Attributes;
import app.db.DatabaseCallback;

public final class StartTagToken extends TagToken {

	public StartTagToken() {
        this.flags = 2;
	}

	@Override
	public final TagToken reset() {
		super.reset();
        this.attributes = null;
		return this;
	}

	@Override
	public final String toString() {
		Attributes attrs = this.attributes;
		if (attrs != null) {
			int i = 0;
			// For example, values "" and "x" give a count of 1, so the attributes are printed. If
			// every value is empty, only the name is printed.
			for (int i2 = 0; i2 < attrs.size; i2++) {
				if (!Attributes.isEmpty(attrs.values[i2])) {
					i++;
				}
			}
			if (i > 0) {
				return "<" + getName() + " " + this.attributes.toString() + ">";
			}
		}
		return "<" + getName() + ">";
	}

	@Override
	public final DatabaseCallback copy() {
		reset();
		return this;
	}
}
