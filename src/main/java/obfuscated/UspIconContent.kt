/*
 * Composable showing a FairBulletIcon with the localized dot description, a label built from index
 * and variant, and the default icon color.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
private fun UspIconContent(index: Int, variant: Int) {
    val dot = stringResource(id = de.talvovio.meincongstar.R.string.usp_dot_icon_content_description)
    FairBulletIcon(
        dot,
        "usp icon $index $variant",
        null,
        AppColors.defaults.iconColor,
    )
}
