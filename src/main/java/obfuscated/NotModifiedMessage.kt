/*
 * Supplies on demand the fixed text for a 304 that arrives with no prior refresh state.
 */
package obfuscated

internal object NotModifiedMessage : Function0<String> {

    override fun invoke(): String {
        return "Received a 304 without a previous refresh state"
    }
}
