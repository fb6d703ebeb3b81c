/*
 * Collects an XML comment body. A single appended string stays in data and moves into the buffer
 * once more text arrives. toString wraps whichever one holds the body in comment markers, and copy
 * clears both so the instance can be reused.
 */
package app.xml;

import app.db.DatabaseCallback;
import format.StringFormatter;

public final class CommentToken extends DatabaseCallback {

	public final StringBuilder buffer = new StringBuilder();
	public String data;
	public boolean forceQuirks = false;

	public CommentToken() {
		super(1);
        this.flags = 4;
	}

	/**
	 * For example, appendData("a") leaves data as "a" and the buffer empty. A later
	 * appendData("b") flushes "a" into the buffer and then appends "b", giving "ab".
	 */
	public final void appendData(String str) {
		String pending = this.data;
		StringBuilder sb = this.buffer;
		if (pending != null) {
			sb.append(pending);
            this.data = null;
		}
		if (sb.length() == 0) {
            this.data = str;
		} else {
			sb.append(str);
		}
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("<!--");
		String str = this.data;
		return StringFormatter.join(sb, str == null ? this.buffer.toString() : str, "-->");
	}

	@Override
	public final DatabaseCallback copy() {
        DatabaseCallback.clearBuilder(this.buffer);
        this.data = null;
        this.forceQuirks = false;
		return this;
	}

	public final void appendChar(char c) {
		String str = this.data;
		StringBuilder sb = this.buffer;
		if (str != null) {
			sb.append(str);
            this.data = null;
		}
		sb.append(c);
	}
}
