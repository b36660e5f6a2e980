/*
 * Abstract base for read-only random-access lists that builds search, iteration, equality,
 * hashing, reversal and sub-listing on top of size() and get(int). The index-based mutators shown
 * here all throw UnsupportedOperationException. The static factories return the shared
 * RegularImmutableList.EMPTY for zero length, and listIterator returns the shared EMPTY_ITERATOR
 * for any empty list, so empty results are shared instances rather than new objects.
 */
package obfuscated;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator over the empty list at position 0, returned by listIterator whenever the
     * list is empty.
     */
    public static final UnmodifiableListIterator EMPTY_ITERATOR = new IndexedListIterator(RegularImmutableList.EMPTY, 0);

    /**
     * Returns an immutable list backed by a specified range of the elements of the given array.
     *
     * <p>The {@code arrayLength} parameter specifies that the array's data up to
     * (and including) index {@code arrayLength - 1} is used in the list. It is the caller's
     * responsibility to ensure that the array is not modified after it has been passed to this method.
     */
    public static ImmutableList of(int arrayLength, Object[] objects) {
        // Zero length returns the shared EMPTY whatever the array holds; e.g. of(0, arr) ignores
        // arr entirely.
        return (arrayLength == 0) ? RegularImmutableList.EMPTY : new RegularImmutableList(arrayLength, objects);
    }

    /**
     * Returns an immutable list containing a copy of {@code objects}. Null elements are rejected.
     */
    public static ImmutableList copyOf(Object[] objects) {
        int length = objects.length;
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        // Cloning means later writes to the caller's array cannot reach the list.
        Object[] array = objects.clone();
        int clobblePtr = 0;
        while (clobblePtr < length) {
            if (array[clobblePtr] == null) {
                // The scan stops at the first null and reports its position; e.g. {a, null, b}
                // fails at index 1.
                throw new NullPointerException(TextUtil.concat(clobblePtr, "at index "));
            }
            clobblePtr++;
        }
        return of(length, array);
    }

    public final void add(int i, Object o) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes elements from index 0 onward and returns how many were written, so the target array
     * must have at least size() slots or an ArrayIndexOutOfBoundsException is thrown.
     */
    public int copyInto(Object[] objects) {
        int size = size();
        int clobblePtr = 0;
        while (clobblePtr < size) {
            objects[clobblePtr] = get(clobblePtr);
            clobblePtr++;
        }
        return size;
    }

    /**
     * Delegates to indexOf, so contains(null) is always false.
     */
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * Any List holding equal elements in the same order is equal, whatever its class; unequal
     * sizes are rejected before any element is compared.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List list = (List) object;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared by index; other lists are walked with two parallel
        // iterators.
        if (list instanceof RandomAccess) {
            int clobblePtr = 0;
            while (clobblePtr < size) {
                if (!ObjectUtil.equal(get(clobblePtr), list.get(clobblePtr))) {
                    return false;
                }
                clobblePtr++;
            }
            return true;
        }
        Iterator it = iterator();
        Iterator it2 = list.iterator();
        while (it.hasNext()) {
            if (!it2.hasNext() || !ObjectUtil.equal(it.next(), it2.next())) {
                return false;
            }
        }
        // Rejects the other list if it still has elements after this one runs out.
        return !it2.hasNext();
    }

    public final UnmodifiableIterator listIteratorAtStart() {
        return listIterator(0);
    }

    /**
     * Uses the same 31-based formula as List.hashCode so equal lists hash alike; e.g. [1, 2] gives
     * (1*31+1)*31+2 = 994. A null element would throw here.
     */
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int clobblePtr = 0; clobblePtr < size; clobblePtr++) {
            hash = (hash * 31) + get(clobblePtr).hashCode();
        }
        return hash;
    }

    /**
     * Null is never searched for and yields -1; otherwise the first index whose element equals obj
     * is returned.
     */
    public int indexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        int clobblePtr = 0;
        while (clobblePtr < size) {
            if (obj.equals(get(clobblePtr))) {
                return clobblePtr;
            }
            clobblePtr++;
        }
        return -1;
    }

    public final Iterator iterator() {
        return listIterator(0);
    }

    /**
     * With zero or one element reversing changes nothing, so the list returns itself.
     */
    public ImmutableList reverse() {
        return size() <= 1 ? this : new ReverseImmutableList(this);
    }

    /**
     * Scans from the last index downward, so with duplicates the highest matching index is
     * returned.
     */
    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int clobblePtr = size() - 1; clobblePtr >= 0; clobblePtr--) {
            if (obj.equals(get(clobblePtr))) {
                return clobblePtr;
            }
        }
        return -1;
    }

    public final ListIterator listIterator() {
        return listIterator(0);
    }

    /**
     * The range is validated against size() first, and then the full range returns this and an
     * empty range returns EMPTY. E.g. with size 5, subList(1, 4) becomes a view starting at 1 with
     * length 3.
     */
    public ImmutableList subList(int i, int i2) {
        IndexChecks.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 != 0) {
            return new ImmutableSubList(this, i, i3);
        }
        return RegularImmutableList.EMPTY;
    }

    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    /**
     * Valid positions run from 0 to size inclusive, where size places the cursor after the last
     * element; any other value throws IndexOutOfBoundsException.
     */
    public final UnmodifiableListIterator listIterator(int i) {
        int size = size();
        if (i >= 0 && i <= size) {
            return isEmpty() ? EMPTY_ITERATOR : new IndexedListIterator(this, i);
        }
        throw new IndexOutOfBoundsException(IndexChecks.positionIndexMessage(i, size, "index"));
    }
}
