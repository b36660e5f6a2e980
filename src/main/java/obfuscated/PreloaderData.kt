/*
 * Holds no fields, so equality depends only on the type check and WF7.a(0L, 0L), and toString
 * prints constants plus WF7.f(0L).
 */
package obfuscated

internal class PreloaderData<DataT> {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The star projection lets instances with different DataT compare equal, since type
        // arguments are erased at run time.
        if (other !is PreloaderData<*>) {
            return false
        }
        if (!WF7.a(0L, 0L)) {
            return false
        }
        return true
    }

    // No usable hash code; always throws.
    override fun hashCode(): Int {
        Integer.hashCode(0)
        throw NullPointerException()
    }

    override fun toString(): String {
        return "PreloaderData(dataSize=0, dataAccessor=null, requestBuilderTransform=null, size=" + WF7.f(0L) + ")"
    }
}
