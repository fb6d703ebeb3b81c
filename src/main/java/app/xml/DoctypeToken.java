/*
 * Holds the parts of a doctype token in reusable builders, plus a public identifier string and a
 * quirks flag. copy empties every field and returns the same instance rather than a new object.
 */
package app.xml;

import app.db.DatabaseCallback;

public final class DoctypeToken extends DatabaseCallback {

	public final StringBuilder name = new StringBuilder();
	public String publicId = null;
	public final StringBuilder systemId = new StringBuilder();
	public final StringBuilder pubSysKey = new StringBuilder();
	public boolean forceQuirks = false;

	public DoctypeToken() {
		super(1);
        this.flags = 1;
	}

	@Override
	public final DatabaseCallback copy() {
        DatabaseCallback.clearBuilder(this.name);
        this.publicId = null;
        DatabaseCallback.clearBuilder(this.systemId);
        DatabaseCallback.clearBuilder(this.pubSysKey);
        this.forceQuirks = false;
		return this;
	}
}
