/*
 * A RandomAccess list type in which every overridden operation throws a NullPointerException,
 * mostly by executing throw null, which Java raises as that exception. add and set handle a null
 * element separately and throw with an explicit non-null message, while a non-null element reaches
 * throw null.
 */
package obfuscated;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

public class NullRejectingList<E> extends AbstractList<E> implements RandomAccess {
    /**
     * Both branches throw and nothing is inserted: a null element gets the message, and a non-null
     * one gets the bare exception from throw null.
     */
    @Override
    public final void add(int i, Object obj) {
        if (obj != null) {
            throw null;
        }
        throw new NullPointerException("Element must be non-null");
    }

    @Override
    public final void clear() {
        throw null;
    }

    @Override
    public final boolean contains(Object obj) {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final E get(int i) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final int indexOf(Object obj) {
        throw null;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        throw null;
    }

    @Override
    public final E remove(int i) {
        throw null;
    }

    @Override
    public final boolean remove(Object obj) {
        throw null;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw null;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw null;
    }

    /**
     * Follows the same pattern as add, so no element is replaced and no previous value comes back.
     */
    @Override
    public final Object set(int i, Object obj) {
        if (obj != null) {
            throw null;
        }
        throw new NullPointerException("Element must be non-null");
    }

    /**
     * Because size throws, inherited AbstractList methods that call it, such as isEmpty and
     * iterator traversal, throw as well.
     */
    @Override
    public final int size() {
        throw null;
    }

    @Override
    public final Object[] toArray() {
        throw null;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        throw null;
    }
}
