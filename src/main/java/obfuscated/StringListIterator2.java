/*
 * Read-only list iterator over the backing list of a ReadOnlyStringList. Navigation and index
 * queries go straight to a delegate iterator, while add, set and remove each throw
 * UnsupportedOperationException.
 */
package obfuscated;

import java.util.ListIterator;

final class StringListIterator2 implements ListIterator<String> {
    public final ListIterator<String> delegate;

    public StringListIterator2(ReadOnlyStringList string, int n) {
        // n is the starting index passed to listIterator, so 0 begins before the first element.
        // The standard ListIterator contract throws IndexOutOfBoundsException when n is below 0 or
        // greater than the list size.
        this.delegate = string.list.listIterator(n);
    }

    @Override
    public final void add(String e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final String next() {
        return this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final String previous() {
        return this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String element) {
        throw new UnsupportedOperationException();
    }
}
