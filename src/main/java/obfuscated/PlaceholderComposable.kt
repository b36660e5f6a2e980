/*
 * A composable that takes a ModifierTransform and throws instead of rendering anything.
 */
package obfuscated

import androidx.compose.runtime.Composable

class PlaceholderComposable : Function1<ModifierTransform, Unit> {
    @Composable
    override fun invoke(transform: ModifierTransform): Unit = throw NullPointerException()
}
