package obfuscated

/**
 * Unknown is declared first, so its ordinal is 0; reordering changes the ordinals.
 */
@ExperimentalApi2
enum class ScreenContentKind {
    /** Content kind unknown. */
    Unknown,

    Content
}
