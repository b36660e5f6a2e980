/*
 * Resource wrapping one non-null object: get returns it, the resource class is taken from it, the
 * size is always reported as 1, and recycle does nothing.
 */
package obfuscated;

public class SimpleResource<T> implements Resource<T> {
    public final T data;

    public SimpleResource(T data) {
        ResourcePreconditions.checkNotNull(data, "Argument must not be null");
        this.data = data;
    }

    @Override
    public final T get() {
        return this.data;
    }

    @Override
    public final Class getResourceClass() {
        return this.data.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void recycle() {
    }
}
