/*
 * Marks the end of input and carries no state, so copy returns the instance as it is.
 */
package app.xml;

import app.db.DatabaseCallback;

public final class EofToken extends DatabaseCallback {
	public EofToken() {
		super(1);
        this.flags = 6;
	}

	@Override
	public final DatabaseCallback copy() {
		return this;
	}
}
