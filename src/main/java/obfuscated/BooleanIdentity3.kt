/*
 * Singleton function object returning its Boolean argument unchanged, an identity mapping.
 */
package obfuscated

object BooleanIdentity3 : (Boolean) -> Boolean {
    override fun invoke(value : Boolean): Boolean {
        return value
    }

}
