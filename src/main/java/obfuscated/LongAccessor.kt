/*
 * Function object that reads a ProtoWriter's value through longValue.
 */
package obfuscated

private class LongAccessor : (ProtoWriter) -> Long {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun invoke(obj: ProtoWriter): Long = obj.longValue()
}
