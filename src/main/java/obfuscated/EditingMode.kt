package obfuscated

/**
 * The [EditingMode] names the modes an editable field can have.
 */
@JvmInline
value class EditingMode(
    val value: String,
) {
    companion object {
        /**
         * These are plain strings, not instances of the value class.
         */
        val primaryNotEditable: String = "PrimaryNotEditable"
        val primaryEditable: String = "PrimaryEditable"
        val secondaryEditable: String = "SecondaryEditable"
    }

    override fun toString(): String = value
}
