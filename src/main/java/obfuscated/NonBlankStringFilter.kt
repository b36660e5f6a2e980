package obfuscated

/**
 * A filter that validates if the string is not blank.
 */
class NonBlankStringFilter : PredicateBase<String>(0) {
    /**
     * Null, empty and whitespace-only strings are all rejected.
     */
    override fun accepts(
        source: SourceSpec,
        value: String?,
    ): kotlin.Boolean = !value.isNullOrBlank()
}
