/*
 * Presents splitFiles as one read-only RandomAccessFile: positions are split into a part index and
 * an offset using splitSize, and reads that hit the end of a part continue in the next one. Only
 * one part is open at a time, held in currentFile and tracked by currentIndex. Seek, read,
 * getFilePointer and length all go to that part rather than to the file given to the constructor,
 * and every write overload ends in UnsupportedOperationException.
 */
package app.zip;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class SplitRandomAccessFile extends RandomAccessFile {
    public RandomAccessFile currentFile;
    public int currentIndex;
    public String mode;
    public File[] splitFiles;
    public long splitSize;
    public byte[] singleByte;

    public SplitRandomAccessFile(File file, String mode) throws FileNotFoundException {
        super(file, mode);
    }

    /**
     * Closes the previous part before opening the new one in the stored mode; asking for the index
     * already open does nothing, and an index past the last part throws.
     */
    public final void openSplit(int index) throws IOException {
        if (this.currentIndex == index) {
            return;
        }
        File[] splitFiles = this.splitFiles;
        if (index > splitFiles.length - 1) {
            throw new IOException("split counter greater than number of split files");
        }
        RandomAccessFile randomAccessFile = this.currentFile;
        if (randomAccessFile != null) {
            randomAccessFile.close();
        }
        this.currentFile = new RandomAccessFile(splitFiles[index], this.mode);
        this.currentIndex = index;
    }

    @Override
    public long getFilePointer() throws IOException {
        // Pointer and length are those of the current part, not offsets within the whole set.
        return this.currentFile.getFilePointer();
    }

    @Override
    public long length() throws IOException {
        return this.currentFile.length();
    }

    @Override
    public int read() throws IOException {
        byte[] buffer = this.singleByte;
        return read(buffer, 0, buffer.length) == -1 ? -1 : buffer[0] & 0xff;
    }

    @Override
    public void seek(long position) throws IOException {
        long splitSize = this.splitSize;
        // Every part before the target is taken to be exactly splitSize bytes: with splitSize
        // 1000, position 2500 opens part 2 and seeks to offset 500.
        int index = (int) (position / splitSize);
        if (index != this.currentIndex) {
            openSplit(index);
        }
        this.currentFile.seek(position - (splitSize * index));
    }

    @Override
    public void write(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer) {
        write(buffer, 0, buffer.length);
        throw null;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.currentFile.read(buffer, offset, length);
        if (read == -1) {
            int index = this.currentIndex;
            // The end of the last part is the end of the data; otherwise the next part is opened
            // and the same request retried, which also steps past empty parts.
            if (index == this.splitFiles.length - 1) {
                return -1;
            }
            openSplit(index + 1);
            return read(buffer, offset, length);
        }
        return read;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        throw new UnsupportedOperationException();
    }
}
