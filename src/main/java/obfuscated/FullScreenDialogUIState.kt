/*
 * Holds dialog text and a link color, defaulting to empty and zero.
 */
package obfuscated

data class FullScreenDialogUIState(
    val content: String = "",
    val linkTextColor: Int = 0
)
