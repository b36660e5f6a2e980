/*
 * Zero-argument function that returns a fixed message; DEFAULT is one shared instance.
 */
package obfuscated

internal class NoGesturesMessage : ArityLambda<String>(0), Function0<String> {
    override fun invoke(): String = "No gestures defined."
    companion object {
        @JvmField
        val DEFAULT = NoGesturesMessage()
    }
}
