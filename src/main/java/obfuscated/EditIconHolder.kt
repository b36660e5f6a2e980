/*
 * Shows the ic_fair_edit drawable without a content description, sized from
 * AppDimens.spacing.editIcon and tinted with CompanionHolder.colors.editIconTint through a tint
 * ColorFilter. The outer class only groups the composable class, whose invoke does the drawing.
 */
package obfuscated

import androidx.compose.foundation.layout.o0
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import de.talvovio.meincongstar.R

class EditIconHolder {
    class EditIconComposable {
        @Composable
        operator fun invoke() {
            val modifier = o0.n(Modifier, AppDimens.spacing.editIcon)
            val painter = PainterResources.load(R.drawable.ic_fair_edit)
            ImageComposables.PainterImage(
                painter,
                null as String?,
                modifier,
                colorFilter = ColorFilter.tint(CompanionHolder.colors.editIconTint)
            )
        }
    }
}
