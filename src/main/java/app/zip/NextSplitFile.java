/*
 * Names the file for a split archive part: the extension after the last dot of b's canonical path
 * is replaced by the part number i + 1, zero-padded to three digits.
 */
package app.zip;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class NextSplitFile extends Ea.h_2 {
    public NextSplitFile(File file, boolean splitArchive, int i) throws FileNotFoundException {
        super(file, splitArchive, i);
    }

    @Override
    public final File a(int i) throws IOException {
        String str;
        String canonicalPath = this.b.getCanonicalPath();
        // A path with no dot makes lastIndexOf return -1, and substring then throws.
        String substring = canonicalPath.substring(0, canonicalPath.lastIndexOf("."));
        StringBuilder pathBuilder = v.e_2.b(substring);
        StringBuilder extension = new StringBuilder(".");
        // i = 0 gives .001, i = 9 gives .010 and i = 99 gives .100.
        if (i < 9) {
            str = "00";
        } else {
            str = i < 99 ? "0" : "";
        }
        extension.append(str);
        extension.append(i + 1);
        pathBuilder.append(extension.toString());
        return new File(pathBuilder.toString());
    }
}
