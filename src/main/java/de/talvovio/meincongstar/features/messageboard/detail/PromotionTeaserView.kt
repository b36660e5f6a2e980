package de.talvovio.meincongstar.features.messageboard.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import obfuscated.AppText
import obfuscated.AppTheme
import obfuscated.BubbleShape

/** A promotion as the message board detail shows it: headline, text and label; [size] and [shape] set its bubble. */
data class PromotionTeaser(
    val headline: String?,
    val text: String,
    val label: String?,
    val size: Int,
    val shape: BubbleShape,
)

/** The promotion's headline, text and label, one under the other. */
@Composable
fun PromotionTeaserView(teaser: PromotionTeaser, modifier: Modifier?) {
    Column((modifier ?: Modifier).testTag("promotion teaser")) {
        val colors = AppTheme.colors
        teaser.headline?.let { AppText(Modifier.testTag("promotion teaser headline"), it, AppTheme.typography.body, colors.heading) }
        AppText(Modifier.testTag("promotion teaser text"), teaser.text, AppTheme.typography.headline, colors.heading)
        teaser.label?.let { AppText(Modifier.testTag("promotion teaser label"), it, AppTheme.typography.body, colors.heading) }
    }
}
