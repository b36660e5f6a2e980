/*
 * Value sink whose emit throws NullPointerException for every value and never returns.
 */
package obfuscated

@ClassMarker
class NullValueSink : ValueSink<Any?> {

    override fun emit(value: Any?, continuation: CoroutineContinuation<*>?): Any? {
        throw NullPointerException()
    }
}
