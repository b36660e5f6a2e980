/*
 * Modifier factory that returns a ConfigModifier built from the current ScopeConfig and remembers
 * it inside a replace group, so it is rebuilt only when that config changes.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@GeneratedMarker
class RememberedStateModifier : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(359872873)
        val config: ScopeConfig = ScopeConfig.current(composer)
        val configChanged: Boolean = composer.changed(config)
        var remembered: Any? = composer.rememberedValue()
        // Reuses the stored modifier only when the config is unchanged and a value was stored
        // earlier. Both return paths end the replace group, which keeps composer groups balanced.
        if (!configChanged && remembered !== Composer.Empty) {
            val result = remembered as ConfigModifier
            composer.endReplaceGroup()
            return result
        }
        remembered = ConfigModifier(config.value)
        composer.updateRememberedValue(remembered)
        composer.endReplaceGroup()
        return remembered
    }
}
