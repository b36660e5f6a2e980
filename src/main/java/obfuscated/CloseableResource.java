/*
 * Closeable that also implements Resource3, usable where either type is expected.
 */
package obfuscated;

import java.io.Closeable;

public class CloseableResource implements Closeable, Resource3 {
    @Override
    public final void close() {
        throw null;
    }
}
