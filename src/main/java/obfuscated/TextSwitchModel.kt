/*
 * Immutable data for a switch row: text id, test tag, checked state and optional headline.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Immutable
data class TextSwitchModel(
    val textId: Int,
    val testTag: String,
    val checked: Boolean,
    val headline: Int?
)
