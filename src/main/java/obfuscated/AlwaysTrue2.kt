/*
 * A no-argument function that always returns true; loading the companion creates one instance.
 */
package obfuscated

internal class AlwaysTrue2 : Lambda<Boolean>(0), Function0<Boolean> {

    override fun invoke(): Boolean {
        return true
    }

    companion object {
        init {
            AlwaysTrue2()
        }
    }
}
