/*
 * Static helpers and contracts for protocol-buffer style messages. They cover charset and
 * empty-array constants, merging two messages of the same type through a builder, a long-to-int
 * hash, a null check, and list interfaces for primitive element types built on ProtoList. The
 * nested ProtoMap and ProtoListView extend the java.util abstract collections. ProtoMapEntry,
 * ProtoMapEntrySet and ProtoMapIterator are inner classes, so each of their instances belongs to
 * an enclosing ProtoMap.
 */
package obfuscated;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public final class ProtoUtil {
    /**
     * The charset is looked up once, when the class loads, and every caller shares it.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        ByteInputFactory.create(EMPTY_BYTES, 0, 0, false);
    }

    public static class ProtoMap<K, V, RealValue> extends AbstractMap<K, V> {
        public static final int DEFAULT_TAG = 0;

        @Override
        public final Object put(Object obj, Object obj2) {
            throw null;
        }

        @Override
        public final Set entrySet() {
            throw null;
        }

        @Override
        public final V get(Object obj) {
            throw null;
        }

        public class ProtoMapEntry implements Map.Entry<K, V> {
            @Override
            public final K getKey() {
                throw null;
            }

            @Override
            public final V getValue() {
                int tag = DEFAULT_TAG;
                throw null;
            }

            @Override
            public final int hashCode() {
                throw null;
            }

            @Override
            public final Object setValue(Object obj) {
                int tag = DEFAULT_TAG;
                throw null;
            }

            /**
             * Identity is checked first, and only Map.Entry objects go further. Any other object,
             * null included, compares unequal.
             */
            @Override
            public final boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Map.Entry) {
                    throw null;
                }
                return false;
            }
        }

        public interface EntryTypeMarker<A, B> {
        }

        public class ProtoMapEntrySet extends AbstractSet<Map.Entry<K, V>> {
            @Override
            public final int size() {
                throw null;
            }

            @Override
            public final Iterator iterator() {
                throw null;
            }
        }

        public class ProtoMapIterator implements Iterator {
            @Override
            public final Object next() {
                throw null;
            }

            @Override
            public final boolean hasNext() {
                throw null;
            }

            @Override
            public final void remove() {
                throw null;
            }
        }
    }

    /**
     * Merges obj2 into a builder made from obj. Both must be ProtoMessage, and obj2 must be an
     * instance of the builder's default instance class; otherwise, null obj2 included,
     * IllegalArgumentException is thrown. copyOnWrite runs before mergeFromInstance writes into
     * builder.instance, and buildPartial returns the merged message.
     */
    public static ProtoMessage mergeFrom2(Object obj, Object obj2) {
        GeneratedMessageBase.MessageBuilderBase builder = ((ProtoMessage) obj).toBuilder();
        ProtoMessage other = (ProtoMessage) obj2;
        if (builder.defaultInstance.getClass().isInstance(other)) {
            AbstractMessageBase abstractMessage = (AbstractMessageBase) other;
            builder.getClass();
            GeneratedMessageBase message = (GeneratedMessageBase) abstractMessage;
            builder.copyOnWrite();
            GeneratedMessageBase.MessageBuilderBase.mergeFromInstance(builder.instance, message);
            return builder.buildPartial();
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }

    public static class ProtoListView<F, T> extends AbstractList<T> {
        @Override
        public final T get(int i) {
            throw null;
        }

        @Override
        public final int size() {
            throw null;
        }

        public interface ListViewMarker<F, T> {
        }
    }

    /**
     * Folds the high 32 bits into the low 32 by XOR, as Long.hashCode does. For example,
     * 0x100000001 gives 1 ^ 1 = 0, and -1 also gives 0.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    public interface DoubleList extends ProtoList<Double> {
    }

    public interface FloatList extends ProtoList<Float> {
    }

    public interface GenericEnum<T extends NumberedEnum> {
    }

    public interface IntList extends ProtoList<Integer> {
    }

    public interface IntPredicate {
        boolean test(int i);
    }

    public interface LongList extends ProtoList<Long> {
    }

    /**
     * Types that expose an int through getNumber; GenericEnum's type parameter must be one of
     * them.
     */
    public interface NumberedEnum {
        int getNumber();
    }

    public interface BooleanList extends ProtoList<Boolean> {
    }

    private ProtoUtil() {
    }

    /**
     * Throws NullPointerException with str as its message when obj is null, and returns normally
     * otherwise.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Adds the mutability operations makeImmutable, isMutable and mutableCopyWithCapacity to List
     * and RandomAccess. The primitive list interfaces above inherit them.
     */
    public interface ProtoList<E> extends List<E>, RandomAccess {
        void makeImmutable();

        boolean isMutable();

        ProtoList mutableCopyWithCapacity(int i);
    }
}
