/*
 * Holds one feedback choice: its label text, whether the confirm button shows a leaving-app icon,
 * and its click action.
 */
package obfuscated

data class FeedBackItem(
    val text: String,
    val showLeavingAppIconOnConfirmButton: Boolean,
    val onFeedBackItemClick: ClickAction
)
