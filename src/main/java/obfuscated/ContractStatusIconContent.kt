/*
 * Composable lambda that draws a contract status icon. It loads the painter for iconRes, builds a
 * color filter from statusState's color, and passes a modifier carrying a status string and the
 * theme icon size to ImageComposables.image.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

private class ContractStatusIconContent(
    val iconRes: Int,
    val statusState: StatusState
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When the changed bits masked by 0xb equal 2 and composer.u() is true, only composer.y()
        // runs and nothing is drawn.
        if ((changed and 0xb) == 0x2 && composer.u()) {
            composer.y()
        } else {
            val painterResource = PainterResources.load(iconRes, composer, 0)
            val status = statusState
            val applySemantics = androidx.compose.ui.platform.y0.a(Modifier.T2, "contract status icon")
            val spacing = AppDimens.spacing
            // The tint comes from statusState, so the same icon resource shows a different color
            // for each status.
            val colorFilter = androidx.compose.ui.graphics.d.a.a(
                androidx.compose.ui.graphics.d.b, status.color)
            ImageComposables.image(
                painterResource,
                null,
                androidx.compose.foundation.layout.o0.n(
                    applySemantics,
                    spacing.iconSize
                ), null, null, 0.0f, colorFilter, composer, 56, 56
            )
        }
    }
}
