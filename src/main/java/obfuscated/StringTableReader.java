/*
 * Resolves names from a string table and a record table. Each record points to a string, a kind
 * and a parent record, and a chain of parents ending at -1 describes one name. getParts walks that
 * chain and splits it into package segments and name segments, outermost first, and notes whether
 * any record was nested. getQualifiedName joins these with "/" and ".". isNested returns the
 * nested flag. getString reads a string directly and rejects a null result.
 */
package obfuscated;

import java.util.LinkedList;
import java.util.List;

/**
 * A class providing an easy access to the string table contents.
 */
public final class StringTableReader implements NameLookup {
    public final MetadataProto.StringTable strings;

    public final MetadataProto.RecordTable records;

    public StringTableReader(MetadataProto.StringTable strings, MetadataProto.RecordTable records) {
        this.strings = strings;
        this.records = records;
    }

    @Override
    public final String getString(int index) {
        String value = strings.getString(index);
        NullChecks.checkNotNullExpressionValue(value, "getString(...)");
        return value;
    }

    @Override
    public final String getQualifiedName(int index) {
        ValueTriple<List<String>, List<String>, Boolean> split = getParts(index);
        List<String> prefix = split.getFirst();
        // Package segments [a, b] and name segments [Outer, Inner] give "a/b/Outer.Inner", and an
        // empty package list gives just "Outer.Inner".
        String rawName = CollectionUtils.join(split.getSecond(), ".", null, null, null, 62);
        return prefix.isEmpty() ? rawName : CollectionUtils.join(prefix, "/", null, null, null, 62) + "/" + rawName;
    }

    @Override
    public final boolean isNested(int index) {
        // The chain is walked again on each call, and nothing is cached.
        return getParts(index).getThirdValue();
    }

    public final ValueTriple<List<String>, List<String>, Boolean> getParts(int index) {
        LinkedList<String> packageSegments = new LinkedList<>();
        LinkedList<String> segments = new LinkedList<>();
        boolean nested = false;

        int cursor = index;

        // Parent chains must end at -1, because only that value stops the walk.
        while (cursor != -1) {
            MetadataProto.RecordTable.Record record = records.getRecord(cursor);

            int recordId = record.getStringIndex();

            String string = this.strings.getString(recordId);

            MetadataProto.RecordTable.Record.Kind kind = record.getKind();
            NullChecks.checkNotNull(kind);

            // Kind ordinals: 0 is a name segment, 1 a package segment, 2 a name segment that marks the name nested.
            switch (kind.ordinal()) {
                case 0:
                    // The walk goes from the given record outward, so addFirst leaves each list
                    // outermost first. For example, Inner whose parent is Outer yields [Outer,
                    // Inner].
                    segments.addFirst(string);
                    break;
                case 1:
                    packageSegments.addFirst(string);
                    break;
                case 2:
                    segments.addFirst(string);
                    nested = true;
                    break;
                default:
                    throw new UnknownActionException();
            }

            cursor = record.getParentIndex();
        }

        return new ValueTriple<List<String>, List<String>, Boolean>(packageSegments, segments, nested);
    }
}
