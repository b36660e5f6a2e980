/*
 * Adapts a no-argument lambda into a ModifierDecorator. decorate wraps the content and this
 * instance in a DrawContentLambda and hands it, with the modifier, to a function in Compose's draw
 * package.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

@Immutable
class DrawWithContentModifier(function: Function0<*>) : ModifierDecorator {

    @JvmField
    val contentLambda: Lambda<*> = function as Lambda<*>

    override fun decorate(modifier: Modifier.Companion, content: Function2<Composer?, Int?, Unit?>?): Modifier {

        return androidx.compose.ui.draw.d.c(modifier, DrawContentLambda(content, this))
    }
}
