/*
 * Applies a2_2.r to attribute values and to trimmed text unless the matching flag is true. DEFAULT
 * applies it to both, and NO_ESCAPE applies it to neither.
 */
package app.xml;

import com.google.android.gms.internal.measurement.a2_2;
import nodes.Attributes;

public final class XmlEscaper {
	public static final XmlEscaper DEFAULT = new XmlEscaper(false, false);
	public static final XmlEscaper NO_ESCAPE = new XmlEscaper(true, true);
	public final boolean escapeText;
	public final boolean escapeAttrs;

	public XmlEscaper(boolean escapeText, boolean escapeAttrs) {
        this.escapeText = escapeText;
        this.escapeAttrs = escapeAttrs;
	}

	public final void escapeAttributes(Attributes attributes) {
		if (attributes == null || this.escapeAttrs) {
			return;
		}
		for (int i = 0; i < attributes.size; i++) {
			String[] values = attributes.values;
			// Each value is replaced in place in the attributes' own array, so the caller sees the
			// change.
			values[i] = a2_2.r(values[i]);
		}
	}

	public final String normalizeText(String str) {
		// str must be non-null, and the trim happens before either branch.
		String trim = str.trim();
        return this.escapeText ? trim : a2_2.r(trim);
	}
}
