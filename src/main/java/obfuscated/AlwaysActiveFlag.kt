/*
 * A flag whose isEnabled is always true and whose getTheme returns the flag itself.
 */
package obfuscated

class AlwaysActiveFlag : FlagBase(), ActionProvider {

    override val isEnabled: Boolean
        get() = true

    override fun getTheme(): AlwaysActiveFlag = this
}
