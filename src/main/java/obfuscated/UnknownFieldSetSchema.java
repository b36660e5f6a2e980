/*
 * Stores and merges unknown fields kept on AbstractResource messages. The getters and setters read
 * and write resource.unknownFields. Writers first swap the shared UnknownFields.EMPTY for a fresh
 * instance, so the shared one is never changed in place. mergeUnknownFields joins two sets by
 * appending the source's tags and objects after the destination's, and makeImmutable clears
 * isMutable, after which merging into that set throws.
 */
package obfuscated;

import java.util.Arrays;

/**
 * Implementation of {@link FieldSchema} for resources that use the {@link UnknownFields}
 * for unknown fields.
 */
final class UnknownFieldSetSchema extends FieldSchema {

    public UnknownFieldSetSchema() {
    }

    @Override
    public final UnknownFields getMutableUnknownFields(Object message) {
        AbstractResource resource = (AbstractResource) message;

        UnknownFields unknownFields = resource.unknownFields;
        // Identity with the shared EMPTY instance triggers the swap, so each resource gets its own
        // writable set on first use.
        if (unknownFields == UnknownFields.EMPTY) {
            unknownFields = UnknownFields.newInstance();
            resource.unknownFields = unknownFields;
        }

        return unknownFields;
    }

    @Override
    public final UnknownFields getUnknownFields(Object message) {
        AbstractResource resource = (AbstractResource) message;
        return resource.unknownFields;
    }

    @Override
    public final Object mergeUnknownFields(Object destination, Object source) {
        // An EMPTY source leaves the destination untouched, and the same object is returned.
        if (!UnknownFields.EMPTY.equals(source)) {
            if (UnknownFields.EMPTY.equals(destination)) {
                // Builds a new mutable set holding the fields of both sets.
                UnknownFields sourceFields = (UnknownFields) source;
                UnknownFields destinationFields = (UnknownFields) destination;
                // Builds a new mutable set instead of writing into the shared EMPTY; for example,
                // 0 destination entries plus 3 source entries give count 3 with the source tags at
                // indices 0 to 2.
                int count = destinationFields.count + sourceFields.count;
                int[] tags = Arrays.copyOf(destinationFields.tags, count);
                System.arraycopy(sourceFields.tags, 0, tags, destinationFields.count, sourceFields.count);
                Object[] objects = Arrays.copyOf(destinationFields.objects, count);
                System.arraycopy(sourceFields.objects, 0, objects, destinationFields.count, sourceFields.count);
                return new UnknownFields(count, tags, objects, true);
            }
            UnknownFields sourceFields = (UnknownFields) source;
            UnknownFields destinationFields = (UnknownFields) destination;
            if (!sourceFields.equals(UnknownFields.EMPTY)) {
                // A frozen destination rejects the merge with UnsupportedOperationException and is
                // left unchanged.
                if (!destinationFields.isMutable) {
                    throw new UnsupportedOperationException();
                }
                // Capacity is grown before the copy, and source entries land after the existing
                // ones; for example, with 2 existing and 3 added, they fill indices 2 to 4 and
                // count becomes 5.
                int count = destinationFields.count + sourceFields.count;
                destinationFields.ensureCapacity(count);
                System.arraycopy(sourceFields.tags, 0, destinationFields.tags, destinationFields.count, sourceFields.count);
                System.arraycopy(sourceFields.objects, 0, destinationFields.objects, destinationFields.count, sourceFields.count);
                destinationFields.count = count;
                // Merging in place returns the same destination object the caller passed.
                return destination;
            }
        }
        return destination;
    }

    @Override
    public final void makeImmutable(Object message) {
        UnknownFields unknownFields = ((AbstractResource) message).unknownFields;
        // Only the flag changes; a later merge into this set throws.
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
    }

    /**
     * The tag is the field number shifted left by 3, leaving the low three bits zero; field 5
     * gives tag 40, and field numbers above 2^28 - 1 overflow the shift.
     */
    @Override
    public final void putLongField(long value, Object unknownFields, int fieldNumber) {
        ((UnknownFields) unknownFields).storeField(fieldNumber << 3, Long.valueOf(value));
    }

    /**
     * Replaces the set outright; the cast throws if the value is not an UnknownFields.
     */
    @Override
    public final void setUnknownFields(Object message, Object unknownFields) {
        ((AbstractResource) message).unknownFields = (UnknownFields) unknownFields;
    }
}
