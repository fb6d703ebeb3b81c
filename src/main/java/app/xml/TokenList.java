/*
 * Extends ArrayList of XML tokens with special clone and toString behaviour when parent is 1. The
 * no-argument and collection constructors set that value, and any other parent falls back to plain
 * ArrayList behaviour.
 */
package app.xml;

import util.StringBuilderPool;
import nodes.XmlNode;
import nodes.XmlToken;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class TokenList extends ArrayList {

	public final int parent;

	public TokenList() {
		this.parent = 1;
	}

	public TokenList(int i, int parent) {
		super(i);
		this.parent = parent;
	}

	public TokenList(Collection collection) {
		super(collection);
		this.parent = 1;
	}

	public boolean isInvalid() {
		return size() < 0;
	}

	@Override
	public final Object clone() {
		AbstractCollection tokenList;
		switch (this.parent) {
			case 1:
				tokenList = new TokenList(size(), 1);
				Iterator it = iterator();
				while (it.hasNext()) {
					// Each element is replaced by the result of its copy(), and the new list keeps
					// mode 1.
					tokenList.add(((XmlToken) it.next()).copy());
				}
				break;
			default:
				return super.clone();
		}
		return tokenList;
	}

	@Override // java.util.AbstractCollection
	public final String toString() {
		StringBuilder sb;
		switch (this.parent) {
			case 1:
				sb = StringBuilderPool.acquire();
				Iterator it = iterator();
				while (it.hasNext()) {
					XmlNode node = (XmlToken) it.next();
					// The separator is skipped while the builder is empty, so tokens rendering "a"
					// and "b" give "a\nb". An empty first render also suppresses the next newline.
					if (sb.length() != 0) {
						sb.append("\n");
					}
					sb.append(node.render());
				}
				break;
			default:
				return super.toString();
		}
		return StringBuilderPool.release(sb);
	}
}
