package obfuscated

@HolderMarker
internal object DefaultValues {
    /**
     * Exposed as a plain static field, so Java callers read it without a getter.
     */
    @JvmField
    val NONE = 0
}
