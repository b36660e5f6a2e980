/*
 * Renders a dialog card with a centred title followed by one feedback button per item. The outer
 * Box spans the full width inside large horizontal padding. The inner Column draws the surface
 * colour with rounded dialog corners and centres its children. Test tags on the box, the title and
 * each button let UI tests find them; each button's tag includes its text.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

@Composable
fun FeedbackDialogContent(
    dialogTitle: String,
    dialogItems: ArrayList<FeedbackItem>,
) {
    val dimens = AppTheme.dimens
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("dialog")
            .padding(horizontal = dimens.paddingLarge)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppStyle.colors.surface, RoundedCornerShape(AppStyle.shapes.dialogCorner))
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title
            Text(
                modifier = Modifier
                    .padding(top = dimens.paddingLarge)
                    .testTag("error dialog title"),
                text = dialogTitle,
                color = AppStyle.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppStyle.typography.headline
            )
            // Separates the title from the first button.
            AppSpacer(dimens.spacingMedium)

            // An empty list draws no buttons, so last() below is never called on it.
            dialogItems.forEach {
                FeedbackButton(
                    text = it.text,
                    onClick = it.onClick,
                    testTag = "app feedback button ${it.text}",
                    icon = it.icon
                )
                // Compares by equality with the last item. For items A, B and C, dividers appear
                // after A and B only.
                if (it != dialogItems.last()) {
                    SpacerBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimens.dividerHeight)
                            .background(AppStyle.colors.divider, RectangleShape)
                    )
                }
            }
        }
    }
}
