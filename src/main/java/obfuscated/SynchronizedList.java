/*
 * Abstract IndexedBuffer whose final get and getCount each run while holding this instance's
 * monitor.
 */
package obfuscated;

@ClassMarker
public abstract class SynchronizedList<T> extends IndexedBuffer<T>
{
    @Override
    public final T get(int i) {
        synchronized (this) {
            throw null;
        }
    }

    @Override
    public final int getCount() {
        synchronized (this) {
            throw null;
        }
    }
}
