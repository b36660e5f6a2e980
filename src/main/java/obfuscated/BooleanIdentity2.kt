/*
 * Singleton one-argument function that returns its boolean argument unchanged.
 */
package obfuscated

internal object BooleanIdentity2 : Lambda<Boolean>(1), Function1<Boolean, Boolean> {

    override fun invoke(p1: Boolean): Boolean {
        return p1
    }
}
