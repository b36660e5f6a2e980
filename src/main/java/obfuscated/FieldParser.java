/*
 * Abstract handler for fields a message does not recognise in protobuf-style wire data. Subclasses
 * supply storage through the abstract put, get, merge and write methods, while mergeField holds
 * the shared decoding step. mergeField reads one tag, splits it into field number and wire type,
 * reads the value in the matching encoding and passes it to the matching put method. Groups
 * recurse into mergeField with a fresh group builder until their end-group tag, which is why an
 * end-group tag makes mergeField return false.
 */
package obfuscated;

abstract class FieldParser<T, B> {
    public abstract UnknownFields getBuilder(Object message);

    public abstract UnknownFields getDefaultBuilder(Object message);

    public abstract void putVarint64(long value, Object fields, int fieldNumber);
    public abstract void putFixed32(int fieldNumber, int value, Object fields);
    public abstract void putGroup(int fieldNumber, Object fields, Object group);

    public abstract void putBytes(Object fields, int fieldNumber, ByteSequence value);
    public abstract void putFixed64(long value, Object fields, int fieldNumber);

    public abstract int getSerializedSize(Object message);
    public abstract UnknownFields getMessageBuilder(Object builder);
    public abstract UnknownFields newGroupBuilder();

    public abstract int getTagSize(Object message);
    public abstract void setField(Object message, Object fields);

    public abstract void writeAll(Object fields, FieldWriter writer);

    public abstract UnknownFields mergeFrom(Object first, Object second);

    public abstract void clearMessage(Object message);

    /**
     * Returns true when one field was read and stored. It returns false only on an end-group tag
     * (wire type 4), which is the signal the group loop uses to stop.
     */
    public final boolean mergeField(Object fields, FieldReader reader) {
        try {
            int tag = reader.getTag();
            // The low three bits hold the wire type and the rest hold the field number; for
            // example, tag 26 gives field 3 with wire type 2, which is read as bytes.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 4) {
                                if (wireType != 5) {
                                    // Only wire types 0 to 5 are defined, so 6 and 7 are rejected
                                    // here.
                                    throw ProtocolErrors.invalidWireType();
                                }
                                putFixed32(fieldNumber, reader.readFixed32(), fields);
                                return true;
                            }
                            return false;
                        }
                        UnknownFields group = newGroupBuilder();
                        // The closing tag must have the same field number with wire type 4; for
                        // field 3 that is 3 << 3 | 4 = 28.
                        int endTag = fieldNumber << 3 | 4;
                        // Reads nested fields into the group until the reader reports field number
                        // Integer.MAX_VALUE or a nested call returns false on an end-group tag.
                        while (reader.getFieldNumber() != Integer.MAX_VALUE && mergeField(group, reader)) {}
                        // After the loop, the current tag must be this group's own end tag, so a
                        // group closed by another field's end tag, or never closed, is rejected.
                        if (endTag != reader.getTag()) {
                            throw ProtocolErrors.invalidEndTag();
                        }
                        // The filled group builder is converted with getMessageBuilder before it
                        // is stored under the group's field number.
                        putGroup(fieldNumber, fields, getMessageBuilder(group));
                        return true;
                    }
                    putBytes(fields, fieldNumber, reader.readBytes());
                    return true;
                }
                putFixed64(reader.readFixed64(), fields, fieldNumber);
                return true;
            }
            putVarint64(reader.readVarint64(), fields, fieldNumber);
            return true;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, escapes unchanged; the throw keyword only
            // satisfies the compiler, since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    public abstract void writeTo(Object fields, FieldWriter writer);

    public abstract void readMessage(ReaderSource source, Object message);

    public FieldParser() {
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
