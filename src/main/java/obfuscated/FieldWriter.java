/*
 * Writer interface that serializes message fields keyed by field number, with one method per
 * scalar wire type. Each type also has a list variant, along with methods for strings, bytes,
 * nested messages, groups, maps and message-set items. Nested messages and groups take a
 * FieldSchema that describes how to write their contents. fieldOrder reports whether the writer
 * works in ascending or descending field order.
 */
package obfuscated;

import java.util.List;
import java.util.Map;

interface FieldWriter {

    /**
     * Direction of field traversal that fieldOrder returns.
     */
    enum FieldOrder {
        ASCENDING,
        DESCENDING;

        FieldOrder() {
        }
    }

    /**
     * packed selects the packed encoding for the whole list, instead of one tagged entry per
     * element.
     */
    void writeInt32List(int fieldNumber, List values, boolean packed);

    void writeInt64(int fieldNumber, long value);

    void writeFixed32List(int fieldNumber, List values, boolean packed);

    void writeMessageList(int fieldNumber, List values, FieldSchema schema);

    void writeFloatList(int fieldNumber, List values, boolean packed);

    void writeDoubleList(int fieldNumber, List values, boolean packed);

    void writeEnumList(int fieldNumber, List values, boolean packed);

    void writeUInt64(int fieldNumber, long value);

    void writeFloat(int fieldNumber, float value);

    /**
     * writeStartGroup and writeEndGroup are separate calls, so a group written by hand needs both
     * around its fields, using the same field number.
     */
    void writeStartGroup(int fieldNumber);

    void writeBoolList(int fieldNumber, List values, boolean packed);

    void writeInt32(int fieldNumber, int value);

    void writeUInt32List(int fieldNumber, List values, boolean packed);

    void writeSFixed32List(int fieldNumber, List values, boolean packed);

    void writeSInt64List(int fieldNumber, List values, boolean packed);

    void writeUInt32(int fieldNumber, int value);

    /**
     * Unlike most list writers, the list comes first and the field number second; the bytes list
     * writer below has the same order.
     */
    void writeStringList(List values, int fieldNumber);

    void writeSFixed64List(int fieldNumber, List values, boolean packed);

    void writeBytesList(List values, int fieldNumber);

    void writeFixed32(int fieldNumber, int value);

    void writeMessageSetItem(int fieldNumber, Object value);

    /**
     * This overload takes the schema explicitly; the two-argument overload leaves it out.
     */
    void writeMessage(int fieldNumber, Object value, FieldSchema schema);

    void writeMap(int fieldNumber, MapEntryCodec.Metadata metadata, Map map);

    void writeSFixed32(int fieldNumber, int value);

    void writeInt64List(int fieldNumber, List values, boolean packed);

    void writeSInt32List(int fieldNumber, List values, boolean packed);

    void writeFixed64(int fieldNumber, long value);

    FieldOrder fieldOrder();

    void writeBytes(int fieldNumber, ByteSequence value);

    void writeString(int fieldNumber, String value);

    void writeGroup(int fieldNumber, Object value, FieldSchema schema);

    void writeSFixed64(int fieldNumber, long value);

    void writeGroupList(int fieldNumber, List values, FieldSchema schema);

    void writeMessage(int fieldNumber, Object value);

    void writeUInt64List(int fieldNumber, List values, boolean packed);

    void writeSInt64(int fieldNumber, long value);

    void writeBool(int fieldNumber, boolean value);

    void writeSInt32(int fieldNumber, int value);

    void writeEndGroup(int fieldNumber);

    void writeEnum(int fieldNumber, int value);

    /**
     * The value comes before the field number here, unlike the other scalar writers.
     */
    void writeDouble(double value, int fieldNumber);

    void writeFixed64List(int fieldNumber, List values, boolean packed);
}
