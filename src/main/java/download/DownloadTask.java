/*
 * Base record for a download task, holding status flags, timing fields, payload, range and stats;
 * equality and hashing rest solely on id.
 */
package download;

import com.google.android.gms.internal.play_billing.B_2;

import java.util.List;

public abstract class DownloadTask extends B_2 {
    public boolean autoRetry;
    public boolean cancelled;
    public long duration;
    public long endedAt;
    public int errorCode;
    public boolean finished;
    public String id;
    public List listeners;
    public long lastUpdated;
    public byte[] payload;
    public boolean paused;
    public ByteRange range;
    public TaskStats stats;
    public int state;
    public long startedAt = 0;
    public int priority = 1;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof DownloadTask)) {
            return false;
        }
        // The id must be set before equals is called, since a null id here throws
        // NullPointerException while hashCode maps it to 0; subclasses compare equal whenever
        // their ids match.
        return this.id.equals(((DownloadTask) obj).id);
    }

    @Override
    public int hashCode() {
        return this.id == null ? 0 : this.id.hashCode();
    }
}
