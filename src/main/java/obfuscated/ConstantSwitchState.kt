/*
 * Reports never enabled and always returns the theme value it was given.
 */
package obfuscated

class ConstantSwitchState(@JvmField val value: AlwaysActiveFlag) : SwitchStateSource {

    override fun isEnabled(): Boolean {
        return false
    }

    override fun getTheme(): AlwaysActiveFlag {
        return value
    }
}
