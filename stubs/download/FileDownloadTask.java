// Stand-in for the file download task of the Pangle SDK (com.pangle.global:pag-sdk, not served here):
// only the members the app names.
package download;

import java.io.File;
import java.io.RandomAccessFile;

/** Downloads a body into targetFile from startOffset on, and reports the outcome to its listener. */
public class FileDownloadTask {
    public final File targetFile;
    public final RandomAccessFile randomAccessFile;
    public final long startOffset;
    public final Object writeLock = new Object();
    public final ProgressListener progressListener;
    public final Listener listener;
    public boolean successful;
    public long totalLength;

    public FileDownloadTask(File targetFile, RandomAccessFile randomAccessFile, long startOffset,
            ProgressListener progressListener, Listener listener) {
        this.targetFile = targetFile;
        this.randomAccessFile = randomAccessFile;
        this.startOffset = startOffset;
        this.progressListener = progressListener;
        this.listener = listener;
    }

    public static void notifyFailure(FileDownloadTask task, int code, String message) {
        task.listener.onFailure(code, message);
    }

    public static void notifyComplete(FileDownloadTask task) {
        task.listener.onComplete(task.targetFile);
    }

    /** Progress of a download: cl after each read, zPa when a write is done. */
    public interface ProgressListener {
        void cl();

        void zPa();
    }

    public interface Listener {
        void onFailure(int code, String message);

        void onComplete(File file);
    }
}
