/*
 * Reads a ZIP stream entry by entry without a central directory lookup. nextEntry parses the next
 * local header into a ZipEntryHeader and records the entry's compressed size in remaining. The
 * read methods then return only that many bytes of entry data. Calling nextEntry again drains
 * whatever is left of the current entry first, so callers may skip data. IOExceptions are rethrown
 * unchecked through rethrow.
 */
package app.oblanex.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class PackZipInputStream extends FilterInputStream {

    public final ZipBuffer headerBuffer;
    public byte[] buffer;
    public boolean exhausted;
    public boolean reachedEnd;
    /**
     * Compressed bytes of the current entry still unread; read returns -1 once it hits zero.
     */
    public long remaining = 0;

    public PackZipInputStream(InputStream inputStream) {
        super(inputStream);
        this.headerBuffer = new ZipBuffer();
        this.buffer = new byte[4096];
        this.exhausted = false;
        this.reachedEnd = false;
    }

    public final ZipEntryHeader nextEntry() {
        // Drains the unread rest of the current entry so the stream is positioned at the next
        // header.
        if (this.remaining > 0) {
            int skipped;
            do {
                byte[] array = this.buffer;
                skipped = read(array, 0, array.length);
            } while (skipped != -1);
        }
        // After the end of the stream or the central directory, each further call returns an empty
        // header with sizes of -1.
        if (this.exhausted || this.reachedEnd) {
            return new ZipEntryHeader(null, -1L, -1, false, false, null);
        }
        // 30 bytes is the fixed part of a ZIP local file header; a short read marks the stream
        // exhausted and returns whatever the buffer parses.
        if (!fillBuffer(30)) {
            this.exhausted = true;
            return this.headerBuffer.parseEntry();
        }
        ZipEntryHeader localHeader = this.headerBuffer.parseEntry();
        // The central directory follows the last entry, so reading stops here.
        if (localHeader.centralDirectory) {
            this.reachedEnd = true;
            return localHeader;
        } else if (localHeader.compressedSize == 4294967295L) {
            throw new ZipFormatException("Files bigger than 4GiB are not supported.");
        } else {
            // The bytes the header buffer counts beyond the fixed 30 are the variable header part
            // still to read.
            int headerSize = this.headerBuffer.filled - 30;
            if (headerSize > this.buffer.length) {
                int bufferSize;
                // The buffer grows by doubling until it fits: from 4096 with headerSize 10000 it
                // goes to 8192 and then 16384.
                for (bufferSize = this.buffer.length * 2; bufferSize < headerSize; bufferSize *= 2) {
                }
                this.buffer = Arrays.copyOf(this.buffer, bufferSize);
            }
            if (!fillBuffer(headerSize)) {
                this.exhausted = true;
                return this.headerBuffer.parseEntry();
            }
            ZipEntryHeader header = this.headerBuffer.parseEntry();
            this.remaining = header.compressedSize;
            return header;
        }
    }

    /**
     * Makes a second attempt for the missing bytes after a short first read. On success the whole
     * amount is appended to the header buffer; otherwise only the first read's bytes are, and
     * false is returned.
     */
    public final boolean fillBuffer(int amount) {
        int numRead = readUpTo(this.buffer, 0, amount);
        if (numRead != amount && readUpTo(this.buffer, numRead, amount - numRead) != amount - numRead) {
            this.headerBuffer.append(this.buffer, 0, numRead);
            return false;
        }
        this.headerBuffer.append(this.buffer, 0, amount);
        return true;
    }

    /**
     * A -1 end-of-stream result is turned into 0, so callers compare counts without a sign check.
     */
    public final int readUpTo(byte[] bytes, int offset, int amount) {
        try {
            return Math.max(0, super.read(bytes, offset, amount));
        } catch (IOException exception) {
            throw rethrow(exception);
        }
    }

    @Override
    public final int read(byte[] output, int outputOffset, int outputLength) {
        try {
            long remainingBytes = this.remaining;
            if (remainingBytes <= 0 || this.exhausted) {
                return -1;
            }
            // The read is capped at remaining, so it never crosses into the next entry's header.
            int numRead = Math.max(0, super.read(output, outputOffset, (int) Math.min(remainingBytes, (long) outputLength)));
            this.remaining -= (long) numRead;
            // Zero bytes while data is still expected is treated as a truncated stream.
            if (numRead == 0) {
                this.exhausted = true;
                return 0;
            }
            return numRead;
        } catch (IOException exception) {
            throw rethrow(exception);
        }
    }

    @Override
    public final int read(byte[] output) {
        return read(output, 0, output.length);
    }

    // Passes an IOException on without declaring it on the method.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
