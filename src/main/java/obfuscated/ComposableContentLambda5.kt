/*
 * Composable content that shows a BasicDialog with the stored action and SettingsFlags(4, true,
 * true), and fills it with AvatarDialogContent built from values, items and action in that order.
 */
package obfuscated

import androidx.compose.runtime.Composable

internal class ComposableContentLambda5(
    val items: ArrayList<Any?>,
    val values: List<Any?>,
    val action: ViewModelAction,
) {
    @Composable
    fun invoke() {
        BasicDialog(
            action,
            SettingsFlags(4, true, true),
        ) {
            val dismissAction = action

            val dialogItems = items
            val dialogValues = values
            AvatarDialogContent(dialogValues, dialogItems, dismissAction)
        }
    }
}
