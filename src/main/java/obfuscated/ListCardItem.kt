/*
 * Describes one row of a link list card; only the icon, test tag and click action are required,
 * and every other field has a default.
 */
package obfuscated

data class ListCardItem(
    val titleId: Int? = null,
    val title: String = "",
    val description: String? = null,
    val iconId: Int,
    val status: CardStatus? = null,
    val testTag: String,
    val visible: Boolean = true,
    val isExternalLink: Boolean = false,
    val onClick: () -> Unit
)
