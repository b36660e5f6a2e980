/*
 * Passes the icon and content slots unchanged to ContentColumnKt.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
internal fun ComposableWrapper2(
    icon: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = ContentColumnKt(icon, content)
