/*
 * Flow collector whose emit throws on every value it receives, so no value is ever passed on.
 */
package obfuscated

@GeneratedMarker
class ConfirmationGuard : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val confirmed: Boolean = throw NullPointerException()
        if (!confirmed) {
            throw ConfirmationException(this)
        }
    }
}
