/*
 * Strategies for repeated list fields stored inside a message object, read and written by field
 * offset through FieldAccess. ArrayListSchema handles fields that may hold plain lists, text lists
 * or primitive proto lists, swapping empty or immutable ones for mutable copies on demand;
 * ProtoListSchema casts every field to ProtoUtil.ProtoList. Both provide the same three
 * operations. mutableListAt returns a list the caller can append to, mergeList appends another
 * message's list into this message's field, and makeImmutable freezes the field. Neither schema
 * keeps per-call state, so the two static instances can be shared.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class ListSchema {
    public static final ArrayListSchema arrayListSchema = new ArrayListSchema(0);
    public static final ProtoListSchema protoListSchema = new ProtoListSchema(0);

    public static final class ArrayListSchema extends ListSchema {
        /**
         * This is the wrapper class that Collections.unmodifiableList returns for an empty list,
         * kept so isAssignableFrom can recognize lists already wrapped that way.
         */
        public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

        private ArrayListSchema() {
            super(0);
        }

        /**
         * The int argument is ignored; it only selects this public constructor over the private
         * no-argument one.
         */
        public ArrayListSchema(int i) {
            this();
        }

        /**
         * Returns the field's list, swapping in a mutable copy with room for capacity more
         * elements when the stored list cannot be appended to, and writing any replacement back
         * into the message. Example: a 3-element unmodifiable list with capacity 5 becomes an
         * ArrayList of capacity 8 holding those 3 elements.
         */
        public static List mutableCopyWithCapacity(long offset, Object message, int capacity) {
            List arrayList;
            List copyWithCapacity;
            List list = (List) FieldAccess.ACCESSOR.getObject(offset, message);
            // An empty list is always replaced, whatever its mutability, by a new list of the same
            // family sized to capacity.
            if (list.isEmpty()) {
                if (list instanceof ReadableList) {
                    arrayList = new TextArrayList(capacity);
                } else if ((list instanceof PrimitiveList) && (list instanceof ProtoUtil.ProtoList)) {
                    copyWithCapacity = ((ProtoUtil.ProtoList) list).mutableCopyWithCapacity(capacity);
                    FieldAccess.putObject(message, offset, copyWithCapacity);
                    return copyWithCapacity;
                } else {
                    arrayList = new ArrayList(capacity);
                }
                FieldAccess.putObject(message, offset, arrayList);
                return arrayList;
            }
            Class<?> cls = list.getClass();
            if (unmodifiableListClass.isAssignableFrom(cls)) {
                ArrayList arrayList2 = new ArrayList(list.size() + capacity);
                arrayList2.addAll(list);
                FieldAccess.putObject(message, offset, arrayList2);
                return arrayList2;
            } else if (list instanceof UnmodifiableTextList) {
                TextArrayList textList = new TextArrayList(list.size() + capacity);
                textList.addAll((UnmodifiableTextList) list);
                FieldAccess.putObject(message, offset, textList);
                return textList;
            } else if (!(list instanceof PrimitiveList) || !(list instanceof ProtoUtil.ProtoList)) {
                return list;
            } else {
                ProtoUtil.ProtoList protoList = (ProtoUtil.ProtoList) list;
                // A mutable proto list is returned without copying, so appends land in the stored
                // list.
                if (protoList.isMutable()) {
                    return list;
                }
                copyWithCapacity = protoList.mutableCopyWithCapacity(list.size() + capacity);
                FieldAccess.putObject(message, offset, copyWithCapacity);
                return copyWithCapacity;
            }
        }

        @Override // obfuscated.ListSchema
        public final void makeImmutable(long offset, Object message) {
            Object immutableList;
            List list = (List) FieldAccess.ACCESSOR.getObject(offset, message);
            if (list instanceof ReadableList) {
                immutableList = ((ReadableList) list).copy();
            } else {
                Class cls = unmodifiableListClass;
                Class<?> cls2 = list.getClass();
                if (!cls.isAssignableFrom(cls2)) {
                    if ((list instanceof PrimitiveList) && (list instanceof ProtoUtil.ProtoList)) {
                        ProtoUtil.ProtoList l = (ProtoUtil.ProtoList) list;
                        if (l.isMutable()) {
                            l.makeImmutable();
                            return;
                        }
                        return;
                    }
                    immutableList = Collections.unmodifiableList(list);
                } else {
                    return;
                }
            }
            FieldAccess.putObject(message, offset, immutableList);
        }

        @Override // obfuscated.ListSchema
        public final void mergeList(nk3 message, nk3 other, long offset) {
            List list = (List) FieldAccess.ACCESSOR.getObject(offset, other);
            List mutableCopyWithCapacity = mutableCopyWithCapacity(offset, message, list.size());
            int size = mutableCopyWithCapacity.size();
            int size2 = list.size();
            if (size > 0 && size2 > 0) {
                mutableCopyWithCapacity.addAll(list);
            }
            if (size > 0) {
                list = mutableCopyWithCapacity;
            }
            FieldAccess.putObject(message, offset, list);
        }

        @Override // obfuscated.ListSchema
        public final List mutableListAt(long offset, Object message) {
            // Whenever a copy is needed it gets room for 10 more elements.
            return mutableCopyWithCapacity(offset, message, 10);
        }
    }

    public static final class ProtoListSchema extends ListSchema {
        private ProtoListSchema() {
            super(0);
        }

        public ProtoListSchema(int i) {
            this();
        }

        /**
         * Freezes the stored proto list in place; the field keeps pointing at the same object.
         */
        @Override // obfuscated.ListSchema
        public final void makeImmutable(long offset, Object message) {
            ((ProtoUtil.ProtoList) FieldAccess.ACCESSOR.getObject(offset, message)).makeImmutable();
        }

        @Override // obfuscated.ListSchema
        public final void mergeList(nk3 message, nk3 other, long offset) {
            FieldAccess.Accessor accessor = FieldAccess.ACCESSOR;
            ProtoUtil.ProtoList protoList = (ProtoUtil.ProtoList) accessor.getObject(offset, message);
            List otherList = (ProtoUtil.ProtoList) accessor.getObject(offset, other);
            int size = protoList.size();
            int size2 = otherList.size();
            if (size > 0 && size2 > 0) {
                if (!protoList.isMutable()) {
                    protoList = protoList.mutableCopyWithCapacity(size2 + size);
                }
                protoList.addAll(otherList);
            }
            FieldAccess.putObject(message, offset, size > 0 ? protoList : otherList);
        }

        @Override // obfuscated.ListSchema
        public final List mutableListAt(long offset, Object message) {
            ProtoUtil.ProtoList mutableCopyWithCapacity;
            ProtoUtil.ProtoList protoList = (ProtoUtil.ProtoList) FieldAccess.ACCESSOR.getObject(offset, message);
            if (protoList.isMutable()) {
                return protoList;
            }
            int size = protoList.size();
            // Capacity is double the current size, or 10 for an empty list; for example, an
            // immutable 4-element list becomes a mutable copy with capacity 8.
            if (size == 0) {
                mutableCopyWithCapacity = protoList.mutableCopyWithCapacity(10);
            } else {
                mutableCopyWithCapacity = protoList.mutableCopyWithCapacity(size * 2);
            }
            FieldAccess.putObject(message, offset, mutableCopyWithCapacity);
            return mutableCopyWithCapacity;
        }
    }

    /**
     * The int parameter is unused; subclasses pass 0 only to reach the private constructor.
     */
    public ListSchema(int i) {
        this();
    }

    private ListSchema() {
    }

    public abstract void makeImmutable(long offset, Object message);

    public abstract void mergeList(nk3 message, nk3 other, long offset);

    public abstract List mutableListAt(long offset, Object message);
}
