/*
 * A Closeable whose close does nothing, plus an empty nested Listener interface.
 */
package obfuscated

import java.io.Closeable

@GeneratedMarker
class Closeable2 : Closeable {

    override fun close() {
    }

    interface Listener {

    }
}
