/*
 * Calls GroupRenderer.render again with the captured group, configs and default. It passes the
 * captured changed flags, with the lowest bit set, through ComposeBits.updateChangedFlags.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ConfigGroupContent(
    private val group: GroupNode,
    private val configs: Map<String, GroupConfig>,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int): Unit {
        GroupRenderer.render(group, configs, composer, ComposeBits.updateChangedFlags(changed or 1), default)
        return Unit
    }

}
