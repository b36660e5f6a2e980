/*
 * Composable that passes the expanded flag and modifier straight to the given RotatingIcon's Draw.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ExpandableContentLambda(
    rotatingIcon: RotatingIcon,
    expanded: Boolean,
    modifier: Modifier = Modifier
) {
    rotatingIcon.Draw(expanded, modifier)
}
