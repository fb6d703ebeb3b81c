/*
 * Accepts files whose names start with the given prefix followed by a dot. With prefix "log",
 * "log.1" passes, while "log1" and "catalog.1" do not.
 */
package app.util;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilter(String str) {
        this.prefix = str;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String filename) {
        return filename.startsWith(this.prefix + ".");
    }
}
