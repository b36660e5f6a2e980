/*
 * Function that flushes the given writer and returns null. Its companion creates one instance on
 * initialization and discards it.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class StatementCloser : Function1<ProtoWriter, Any?> {
    override fun invoke(writer: ProtoWriter): Any? {
        writer.flush()
        return null
    }

    companion object {
        const val defaultFlag = 0

        init {
            StatementCloser()
        }
    }
}
