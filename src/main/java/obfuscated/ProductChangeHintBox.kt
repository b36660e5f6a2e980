/*
 * Renders a product-change hint column for one cart entry. When hintText is present, it appears
 * emphasized inside the hint box, and secondaryText follows below a spacer as a separate
 * body-styled Text. When hintText is null, secondaryText fills the hint box in plain body style
 * and nothing follows it. changeIndex feeds both the icon and the test tags, which keeps the tags
 * distinct per entry.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
internal fun ProductChangeHintBox(hintText: String?, secondaryText: String, changeIndex: Int){
    Column {
        val textStyle = if (hintText != null) {
            AppTheme.typography.bodyEmphasized.copy(color = AppColors.text.primary)
        } else {
            AppTheme.typography.body.copy(color = AppColors.text.primary)
        }
        val padding = AppTheme.dimensions.padding
        val text = hintText ?: secondaryText

        HintBox(
            { HintBoxIcon(changeIndex) },
            zG2.a(
                HintBoxItem(
                    text,
                    textStyle,
                    Modifier
                        .fillMaxWidth()
                        .testTag("shopping cart expected product change hintbox text $changeIndex"),
                    true
                )
            ),
            spacing = padding
        )
        if (hintText != null) {
            VerticalSpacer(padding)
            Text(text = secondaryText, modifier = Modifier
                .testTag(tag = "shopping cart expected product change hintbox second text $changeIndex"),
                style = AppTheme.typography.body.copy(color = AppColors.text.primary))
        }
    }

}
