/*
 * Composable content lambda that shows a text switch checked by the holder's loginSwitch flag and
 * reports toggles to the callback. The callback is wrapped in a dispatcher that is remembered
 * across recompositions and rebuilt only when the callback instance changes.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ContentLambda2(
    private val holder: AppSettingsUiState,
    private val callback: (Boolean) -> Unit,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(comp: Composer, p0: Int) {
        // Skips the body when the changed flags report no input change and the composer permits
        // skipping.
        if ((p0 and 0xb) == 2 && comp.skipping) {
            comp.skipToGroupEnd()
        } else {
            val checked = holder.loginSwitch
            comp.startReplaceGroup(869486872)
            val callbackChanged = comp.changed(callback)
            var executor = comp.rememberedValue()
            // Recreate the dispatcher only when the callback changes
            if (callbackChanged || executor === Composer.Empty) {
                executor = ActionDispatcher2(2, callback)
                comp.updateRememberedValue(executor)
            }
            @Suppress("UNCHECKED_CAST")
            val onChecked = executor as (Boolean) -> Unit
            comp.endReplaceGroup()
            TextSwitchContent(checked, 1, onChecked, comp, 48, 0)
        }
    }
}
