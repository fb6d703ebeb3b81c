/*
 * Download task adding sequence, blob and size; toString returns the id.
 */
package download;

public final class FileTask extends DownloadTask {
    public int sequence;
    public byte[] blob;
    public long size;

    @Override
    public final String toString() {
        return this.id;
    }
}
