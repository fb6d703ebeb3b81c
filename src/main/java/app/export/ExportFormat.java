/*
 * Export formats whose toString returns the stored file extension instead of the constant name, so
 * ZIP prints as ".zip".
 */
package app.export;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    ExportFormat(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return extension;
    }
}
