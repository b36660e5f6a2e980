package obfuscated

/** Test tags of a hint: its icon and its text container. */
data class TestTags(val imageTag: String, val containerTag: String)
