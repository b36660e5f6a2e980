package obfuscated

/** The test tags of a card's title, description and icon. */
data class CardSemantics(
    val title: String,
    val description: String,
    val icon: String,
)
