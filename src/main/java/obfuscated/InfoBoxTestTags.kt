package obfuscated

/**
 * Test tags for the parts of an info box.
 */
public data class InfoBoxTestTags(
    val testTagBox: String = "info box layout",
    val testTagImage: String = "info box image",
    val testTagTitle: String = "info box title",
    val testTagDescription: String = "info box description",
)
