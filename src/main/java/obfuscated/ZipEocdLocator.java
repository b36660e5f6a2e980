/*
 * Finds a zip file's End Of Central Directory record by scanning backwards from the end, and
 * returns the central directory's size and offset read from it.
 */
package obfuscated;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

final class ZipEocdLocator {
    public ZipEocdLocator() {
    }

    /**
     * The record is at least 22 bytes and may be followed by a comment of up to 65535 bytes, so
     * the scan starts 22 bytes before the end and stops 65558 bytes before it; a 100-byte file
     * scans offsets 78 down to 0.
     */
    public static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile file) throws IOException {
        long length = file.length();
        long scanOffset = length - 22;
        if (scanOffset < 0) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }
        long stopOffset = 0;
        long searchStart = length - 65558;
        if (searchStart >= 0) {
            stopOffset = searchStart;
        }
        // Zip fields are little-endian while readInt is big-endian, so the signature and the later
        // fields are byte-reversed.
        int reverseBytes = Integer.reverseBytes(101010256);
        // Scan backwards for the End Of Central Directory signature.
        while (true) {
            file.seek(scanOffset);
            if (file.readInt() == reverseBytes) {
                break;
            }
            long nextOffset = scanOffset - 1;
            scanOffset = nextOffset;
            if (nextOffset < stopOffset) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }
        // Skips the four 2-byte fields between the signature and the directory size.
        file.skipBytes(2);
        file.skipBytes(2);
        file.skipBytes(2);
        file.skipBytes(2);
        EndOfCentralDirectory eocd = new EndOfCentralDirectory();
        // Masking with 4294967295L keeps the unsigned 32-bit value, so a field that reads as -1
        // becomes 4294967295.
        eocd.centralDirectorySize = Integer.reverseBytes(file.readInt()) & 4294967295L;
        eocd.centralDirectoryOffset = Integer.reverseBytes(file.readInt()) & 4294967295L;
        return eocd;
    }

    public static class EndOfCentralDirectory {
        public long centralDirectoryOffset;
        public long centralDirectorySize;
    }
}
