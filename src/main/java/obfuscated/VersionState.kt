package obfuscated

/**
 * The communication settings' two versions of the consent texts: the one the customer agreed to
 * ([granted]) and the [current] one.
 */
data class VersionState(val granted: VersionState.Version, val current: VersionState.Version) {

    /** A version of the consent texts and its sections, in the backend's order. */
    data class Version(val version: String, val entries: List<Entry>)

    /**
     * One section: [key] is its type ("UWG" for the advertising objection), [label] the channel
     * permission it asks for (null for a text only), [selected] whether that permission is given.
     */
    data class Entry(
        val key: String?,
        val label: String?,
        val title: String?,
        val text: String?,
        val selected: Boolean,
    )
}
