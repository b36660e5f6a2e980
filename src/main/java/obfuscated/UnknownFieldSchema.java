/*
 * Adapts UnknownFieldData to the FieldParser contract. It reads, attaches and freezes the
 * unknown-field set of a GeneratedMessageLite, and appends fields under wire-format tags. It also
 * merges two sets and either writes them or sizes them as message-set items. Because a message's
 * set may be the shared DEFAULT_INSTANCE, getBuilderFromMessage attaches a fresh instance before
 * anything is stored in it. The message-set size is memoized in the field data itself.
 */
package obfuscated;

import java.util.Arrays;

class UnknownFieldSchema extends FieldParser<UnknownFieldData, UnknownFieldData>
{

    public UnknownFieldSchema()
    {
    }

    @Override
    public final void writeTo(Object message, FieldWriter writer)
    {
        ((UnknownFieldData) message).writeTo(writer);
    }

    @Override
    public final void writeAll(Object message, FieldWriter writer)
    {
        UnknownFieldData fields = (UnknownFieldData) message;
        // Descending order walks the entries from last to first. Both branches drop the three
        // wire-type bits from each tag to recover the field number, so tag 26 gives field 3.
        if (writer.fieldOrder() == FieldWriter.FieldOrder.DESCENDING)
        {
            for (int i = fields.count - 1; i >= 0; i--)
            {
                writer.writeMessageSetItem(fields.tags[i] >>> 3, fields.objects[i]);
            }
        }
        else
        {
            for (int i = 0; i < fields.count; i++)
            {
                writer.writeMessageSetItem(fields.tags[i] >>> 3, fields.objects[i]);
            }
        }
    }

    @Override
    public final UnknownFieldData getFromMessage(Object message)
    {
        return ((GeneratedMessageLite) message).unknownFields;
    }

    @Override
    public final UnknownFieldData getBuilderFromMessage(Object message)
    {
        UnknownFieldData fields = ((GeneratedMessageLite) message).unknownFields;
        // This is an identity check against the shared default. A fresh set is attached so that
        // the caller gets a set belonging to this message alone.
        if (fields == UnknownFieldData.DEFAULT_INSTANCE)
        {
            fields = UnknownFieldData.newInstance();
            ((GeneratedMessageLite) message).unknownFields = fields;
        }
        return fields;
    }

    @Override
    public final UnknownFieldData newBuilder()
    {
        return UnknownFieldData.newInstance();
    }

    @Override
    public final void setToMessage(Object message, Object fields)
    {
        ((GeneratedMessageLite) message).unknownFields = (UnknownFieldData) fields;
    }

    @Override
    public final void setBuilderToMessage(GeneratedMessageLite message, Object fields)
    {
        message.unknownFields = (UnknownFieldData) fields;
    }

    @Override
    public final void makeImmutable(Object message)
    {
        ((GeneratedMessageLite) message).unknownFields.isMutable = false;
    }

    @Override
    public final UnknownFieldData merge(Object destFields, Object srcFields)
    {
        UnknownFieldData fields = (UnknownFieldData) destFields;
        UnknownFieldData other = (UnknownFieldData) srcFields;
        // A source equal to the default returns the destination itself, not a copy. Otherwise a
        // new set is built. For example, a destination with 2 entries and a source with 3 give a
        // count of 5, with the source's tags and objects copied to positions 2 to 4.
        if (other.equals(UnknownFieldData.DEFAULT_INSTANCE))
        {
            return fields;
        }
        int count = fields.count + other.count;
        int[] tags = Arrays.copyOf(fields.tags, count);
        System.arraycopy(other.tags, 0, tags, fields.count, other.count);
        Object[] objects = Arrays.copyOf(fields.objects, count);
        System.arraycopy(other.objects, 0, objects, fields.count, other.count);
        return new UnknownFieldData(count, tags, objects, true);
    }

    @Override
    public final void addLengthDelimited(Object message, int fieldNumber, ByteSequence value)
    {
        ((UnknownFieldData) message).storeField(fieldNumber << 3 | 2, value);
    }

    @Override
    public final void setGroup(int fieldNumber, Object message, Object value)
    {
        ((UnknownFieldData) message).storeField(fieldNumber << 3 | 3, (UnknownFieldData) value);
    }

    // A tag is the field number shifted left by three bits, with the wire type in the low bits.
    @Override
    public final void addVarint(final long value, Object message, final int fieldNumber)
    {
        // Wire type is 0 here, so the tag is just the shifted field number; field 2 gives 16.
        long tmp = value;
        ((UnknownFieldData) message).storeField(fieldNumber << 3, tmp);
    }

    @Override
    public final void addFixed32(final int fieldNumber, final int value, Object message)
    {
        // Wire type 5 is used for 32-bit values, so field 2 gives tag 21.
        int tmp = value;
        ((UnknownFieldData) message).storeField(fieldNumber << 3 | 5, tmp);
    }

    @Override
    public final void addFixed64(final long value, Object message, final int fieldNumber)
    {
        // Wire type 1 is used for 64-bit values, so field 2 gives tag 17.
        long tmp = value;
        ((UnknownFieldData) message).storeField(fieldNumber << 3 | 1, tmp);
    }

    @Override
    public final int getSerializedSize(Object unknowns)
    {
        return ((UnknownFieldData) unknowns).getSerializedSize();
    }

    @Override
    public final int getSerializedSizeAsMessageSet(Object unknowns)
    {
        UnknownFieldData fields = (UnknownFieldData) unknowns;
        int memoized = fields.memoizedSerializedSize;
        // -1 marks a size that has not been computed. Any other value is returned without looking
        // at the entries again.
        if (memoized != -1)
        {
            return memoized;
        }
        int size = 0;
        for (int i = 0; i < fields.count; i++)
        {
            int fieldNumber = fields.tags[i] >>> 3;
            ByteSequence value = (ByteSequence) fields.objects[i];
            // Each item counts a field-1 tag twice, the field number as a uint32 in field 2, and
            // the payload as bytes in field 3. Every stored object must be a ByteSequence for the
            // cast above to succeed.
            int itemTagsSize = SizeCalculator.computeTagSize(1) * 2;
            int typeIdSize = SizeCalculator.computeUInt32Size(2, fieldNumber) + itemTagsSize;
            size += SizeCalculator.computeBytesSize(3, value) + typeIdSize;
        }
        fields.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final UnknownFieldData toImmutable(Object unknowns)
    {
        UnknownFieldData fields = (UnknownFieldData) unknowns;
        // Flags this same instance as immutable and returns it rather than a copy.
        fields.isMutable = false;
        return fields;
    }
}
