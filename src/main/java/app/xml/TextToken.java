/*
 * Holds a character-data token's text. toString returns the text as it is, which is null if unset,
 * and copy clears it and returns the same instance.
 */
package app.xml;

import app.db.DatabaseCallback;

public class TextToken extends DatabaseCallback {

	public String text;

	public TextToken() {
		super(1);
        this.flags = 5;
	}

	@Override
	public String toString() {
		return this.text;
	}

	@Override
	public final DatabaseCallback copy() {
        this.text = null;
		return this;
	}
}
