/*
 * Concrete DownloadTask adding no fields or behaviour of its own.
 */
package download;

public final class SimpleTask extends DownloadTask {
}
