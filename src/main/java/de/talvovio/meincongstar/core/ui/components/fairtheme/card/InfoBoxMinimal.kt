package de.talvovio.meincongstar.core.ui.components.fairtheme.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import obfuscated.AppTheme
import obfuscated.InfoBoxContent

/**
 * Minimal InfoBox (icon and hint text in a card), written by the dash helper in core's place while
 * core's InfoBox.kt does not compile yet; that file's InfoBox replaces this one once it builds.
 */
@Composable
fun InfoBox(
    description: String,
    testTags: InfoBoxContent,
    modifier: Modifier = Modifier,
    @DrawableRes imageResourceId: Int,
) {
    BaseCard(modifier = modifier) {
        Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.xxs), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(imageResourceId), contentDescription = null, modifier = Modifier.testTag(testTags.imageContentTag))
            Text(description, modifier = Modifier.testTag(testTags.labelTestTag))
        }
    }
}
