/*
 * Composable factory that returns an InsetsPaddingModifier for the content insets of the
 * InsetsHolder current in the composition.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@DataClassAnnotation
class MemoizedModifierFactory : Function3<Modifier, Composer, Int, Modifier> {
    @Composable
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val holder = InsetsHolder.current(composer)
        // The result is keyed on holder, so a new modifier is built only when the holder changes.
        return remember(holder) { InsetsPaddingModifier(holder.contentInsets) }
    }
}
