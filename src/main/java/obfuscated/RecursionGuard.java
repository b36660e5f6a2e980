/*
 * Counts nesting depth in value; close lowers it by one, and throws AssertionError when it is
 * already zero or below.
 */
package obfuscated;

import java.io.Closeable;

public final class RecursionGuard implements Closeable {

    static {
        new PerThreadSessionHolder();
    }

    public int value = 0;

    @Override
    public final void close() {
        if (this.value > 0) {
            this.value--;
        } else throw new AssertionError("Mismatched calls to RecursionDepth (possible error in core library)");
    }
}
