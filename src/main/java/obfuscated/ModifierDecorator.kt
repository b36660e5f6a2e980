/*
 * Declares a single-method functional interface that maps a Modifier.a element and composable
 * content to a Modifier.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Интерфейс декоратора модификатора.
 */
@AnnotationA
fun interface ModifierDecorator {

    fun decorate(modifierElement: Modifier.a, content: @Composable () -> Unit): Modifier
}
