/*
 * Composable helpers that fetch a string resource from LocalResources.current, either plain or
 * formatted with the given arguments spread into getString.
 */
@file:AnnotationD

package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources

@Composable
fun stringResource(id: Int): String {
    val resources = LocalResources.current
    return resources.getString(id)
}

@Composable
fun stringResourceWithArgs(id: Int, args: Array<Any>): String {
    val resources = LocalResources.current
    return resources.getString(id, *args)
}
