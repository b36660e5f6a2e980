package obfuscated

/** A card's title text and the test tag of its title row. */
data class CardTitle(val title: String, val testTag: String)
