package obfuscated

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import obfuscated.FairTheme

/** An icon button of a screen's toolbar, found by its test tag and read out by its description. */
@Composable
fun ToolbarIconButton(
    @DrawableRes icon: Int,
    testTag: String,
    contentDescription: String,
    modifier: Modifier?,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = (modifier ?: Modifier).testTag(testTag)) {
        Icon(painterResource(icon), contentDescription, Modifier.size(24.dp), tint = FairTheme.colors.onPrimary)
    }
}
