/*
 * Extends a Modifier so it paints a full-size rectangle behind the content, using the background
 * color read from ColorHolder at the point where the modifier is composed.
 */
package obfuscated

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope

public fun Modifier.BackgroundModifierFactory2(): Modifier = composed(
    factory = {
        val actualDrawColor = ColorHolder.current.backgroundColor
        val action: DrawScope.() -> Unit = remember(actualDrawColor) {
            { drawRect(color = actualDrawColor) }
        }
        then(
            Modifier.drawBehind(
                onDraw = action
            )
        )
    }
)
