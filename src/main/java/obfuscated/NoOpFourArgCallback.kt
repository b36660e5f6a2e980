/*
 * Callback taking a Boolean and three values that does nothing; the companion init builds and
 * discards one instance.
 */
package obfuscated

public class NoOpFourArgCallback : (Boolean, Any, Any, Any?) -> Unit {
    override fun invoke(flag: Boolean, first: Any, second: Any, third: Any?) {
        // Ignores all arguments.
    }
    private companion object {
        init {
            NoOpFourArgCallback()
        }
    }
}
