/*
 * Reads one entry of a flat binary metadata table owned by a metadata repository.
 * getMetadataReader finds entry entryIndex through a vector of relative offsets and fills a
 * per-thread reader with that entry's position and vtable bounds. getCodepoint and toString then
 * read fields through that reader. The reader is reused per thread, so each call overwrites what
 * an earlier call on that thread returned.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

@MetadataAnnotation
@ScopeAnnotation
public class CodepointLookup {
    /**
     * One reusable reader per thread, created lazily on first use.
     */
    public static final ThreadLocal readers = new ThreadLocal();
    public final int entryIndex;
    public final androidx.emoji2.text.o metadataRepo;
    public volatile int cachedState = 0;

    /**
     * Source retention means this marker is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Keep2
    public @interface SourceOnlyMarker {
    }

    public CodepointLookup(androidx.emoji2.text.o metadataRepo, int entryIndex) {
        this.metadataRepo = metadataRepo;
        this.entryIndex = entryIndex;
    }

    /**
     * Follows the vector's relative offset, skips its 4-byte length, then steps 4 bytes per
     * element; index is not bounds-checked, and 0 comes back when the field is absent.
     */
    public final int getCodepoint(int index) {
        FlatTable table = getMetadataReader();
        int offset = table.fieldOffset(16);
        if (offset != 0) {
            ByteBuffer byteBuffer = table.buffer;
            int i = offset + table.position;
            return byteBuffer.getInt(((byteBuffer.getInt(i) + i) + 4) + (index * 4));
        }
        return 0;
    }

    public final MetadataItem getMetadataReader() {
        ThreadLocal threadLocal = readers;
        MetadataItem item = (MetadataItem) threadLocal.get();
        if (item == null) {
            item = new MetadataItem();
            threadLocal.set(item);
        }
        FlatTable table = this.metadataRepo.a;
        int offset = table.fieldOffset(6);
        if (offset == 0) {
            return item;
        }
        int vectorPosition = offset + table.position;
        int vectorStart = table.buffer.getInt(vectorPosition) + vectorPosition + 4;
        // Entries are 4-byte relative offsets: entryIndex 2 with vectorStart 100 reads the int at
        // 108, and a stored 40 gives itemPosition 148.
        int entryPosition = this.entryIndex * 4 + vectorStart;
        int itemPosition = table.buffer.getInt(entryPosition) + entryPosition;
        ByteBuffer byteBuffer = table.buffer;
        item.buffer = byteBuffer;
        if (byteBuffer == null) {
            item.position = 0;
            item.tableStart = 0;
            item.tableSize = 0;
            return item;
        }
        item.position = itemPosition;
        // The vtable lies at the item position minus the signed int stored there, and its first
        // short holds the vtable size.
        int tableStart = itemPosition - byteBuffer.getInt(itemPosition);
        item.tableStart = tableStart;
        item.tableSize = item.buffer.getShort(tableStart);
        return item;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        FlatTable metadataReader = getMetadataReader();
        int idOffset = metadataReader.fieldOffset(4);
        sb.append(Integer.toHexString(idOffset != 0 ? metadataReader.buffer.getInt(idOffset + metadataReader.position) : 0));
        sb.append(", codepoints:");
        FlatTable table = getMetadataReader();
        int offset = table.fieldOffset(16);
        int count = 0;
        if (offset != 0) {
            int vectorPosition = offset + table.position;
            int vectorStart = table.buffer.getInt(vectorPosition) + vectorPosition;
            count = table.buffer.getInt(vectorStart);
        }
        int length = count;
        for (int i = 0; i < length; i++) {
            sb.append(Integer.toHexString(getCodepoint(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
