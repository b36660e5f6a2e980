/*
 * A Closeable whose close does nothing, so it can be called any number of times.
 */
package obfuscated

import java.io.Closeable

@AnnotationD
class EmptyCloseable : Closeable {
    override fun close() {
    }
}
