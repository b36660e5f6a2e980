/*
 * Acts as a composable modifier factory. Each composition remembers one KeyboardState and one
 * DeadKeyHandler, builds a ContentListState from the constructor values and those two objects, and
 * attaches a remembered reference to its process method through a key input function. Remembered
 * values come from consecutive composer slots, so these reads must stay in this order and must not
 * become conditional.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@GeneratedMarker
internal class KeyEventModifierFactory(
    val owner: InputStateHolder,
    val selectionManager: SelectionHandler,
    val value: EditValue,
    val editable: Boolean,
    val singleLine: Boolean,
    val offsetMapping: PositionMapping,
    val textHistory: TextHistory,
    val keyboard: Keyboard,
    val imeAction: Int
): Function3<Modifier, Composer, Int, Modifier> {

    override operator fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.O(851809892)
        val empty = Composer.Empty
        // This object is created only while the slot still holds Composer.Empty, and later
        // compositions reuse the same instance.
        val dy = composer.rememberedValue().let { h ->
            if (h === empty) {
                KeyboardState().let {
                    composer.updateRememberedValue(it)
                    it
                }
            } else {
                h
            }
        } as KeyboardState
        val q = composer.rememberedValue().let { h ->
            if (h === empty) {
                DeadKeyHandler().let {
                    composer.updateRememberedValue(it)
                    it
                }
            } else {
                h
            }
        } as DeadKeyHandler
        val ht = ContentListState(
            owner, selectionManager, value, editable, singleLine, dy, offsetMapping, textHistory,
            q, keyboard, imeAction
        )

        return Modifier.let { a ->
            val composed = composer.changed(ht)
            val factory = composer.rememberedValue()
            // A new process reference is stored only when composer.changed reports a different ht
            // or the slot is empty; otherwise the earlier reference is reused.
            if (composed || factory === empty) {
                ht::process.also { composer.updateRememberedValue(it) }
            } else {
                factory
            }.let { h ->
                androidx.compose.ui.input.key.b.a(a, h as Function1<*, *>)
            }
        }.also { composer.G() }
    }
}
