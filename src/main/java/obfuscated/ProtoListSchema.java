/*
 * List schema that reaches the list field at a given offset of a message object through
 * UnsafeAccess, either freezing that list in place or merging another message's list into it.
 */
package obfuscated;

final class ProtoListSchema extends ListSchemaBase {
    private ProtoListSchema() {
        super();
    }

    @Override
    public final void makeImmutableListAt(long offset, Object message) {
        ((IntListInterface) UnsafeAccess.getObjectAt(offset, message)).markImmutable();
    }

    @Override
    public final void mergeListAt(Object msg, long offset, Object other) {
        IntListInterface messageList = (IntListInterface) UnsafeAccess.getObjectAt(offset, msg);
        IntListInterface otherList = (IntListInterface) UnsafeAccess.getObjectAt(offset, other);
        int messageSize = messageList.size();
        int otherSize = otherList.size();
        // Both lists non-empty: appends other to this list, or to a copy sized for both when this
        // list is not mutable.
        if (messageSize > 0 && otherSize > 0) {
            IntListInterface merged = messageList;
            if (!messageList.isMutable()) {
                merged = messageList.copyWithCapacity(otherSize + messageSize);
            }
            merged.addAll(otherList);
            otherList = merged;
        } else if (messageSize > 0) {
            otherList = messageList;
        }
        UnsafeAccess.putObjectAt(msg, offset, otherList);
    }

    public ProtoListSchema(int i) {}
}
