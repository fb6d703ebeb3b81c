// Stand-in for the library type of the one reference AndroidUtils keeps (its mediaHolder field); the
// library is not identified and nothing reads the field.
package mediautil;

public class MediaHolder {
}
