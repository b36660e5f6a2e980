/*
 * Closes an optional Closeable; a close failure becomes suppressed on an existing exception,
 * otherwise it propagates.
 */
package obfuscated

import java.io.Closeable

object IoUtils {
    @JvmStatic
    fun closeSuppressed(closeable: Closeable?, e: Throwable?) {
        if (closeable != null) {
            if (e == null) {
                closeable.close()
                return
            }
            try {
                closeable.close()
            } catch (th: Throwable) {
                ExceptionUtils.addSuppressed(e, th)
            }
        }
    }
}
