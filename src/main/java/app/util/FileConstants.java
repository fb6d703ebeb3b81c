/*
 * Shared file constants: the platform path separator, and UTF-8, which also serves as the default
 * charset.
 */
package app.util;

import java.io.File;
import java.nio.charset.Charset;

public abstract class FileConstants {
    public static final String fileSeparator = File.separator;
    public static final Charset utf8 = Charset.forName("UTF-8");
    public static final Charset defaultCharset = FileConstants.utf8;
}
