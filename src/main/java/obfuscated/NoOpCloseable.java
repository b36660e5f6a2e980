/*
 * Shared Closeable whose close method does nothing, for use wherever a Closeable is required.
 */
package obfuscated;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
    public static final NoOpCloseable INSTANCE = new NoOpCloseable();

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }
}
