/*
 * Groups a download's settings into one cloneable object; the constructor fills registry, options,
 * expiryInfo and byteRange, leaving only directory null.
 */
package download;

import java.io.File;
import java.util.ArrayList;

public final class DownloadConfig implements Cloneable {
    public ByteRange byteRange;
    public File directory;
    public Expiry expiryInfo;
    public boolean enabled;
    public boolean running;
    public ChunkInfo options;
    public ServiceRegistry registry;

    public DownloadConfig() {
        new ArrayList();
        new ArrayList();
        this.registry = new ServiceRegistry(0);
        this.options = new ChunkInfo();
        this.expiryInfo = new Expiry();
        this.byteRange = new ByteRange();
        this.running = false;
    }

    /**
     * super.clone copies field by field, so the copy shares the nested holders and registry with
     * the original.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
