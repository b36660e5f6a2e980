/*
 * Writer whose write throws NullPointerException for every value.
 */
package obfuscated

class NullSerializer protected constructor() : ValueWriter<Any?>(null) {
    override fun write(b: OutputWriter?, value: Any?, extra: Any?) {
        throw NullPointerException()
    }
}
