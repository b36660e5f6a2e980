package obfuscated

/**
 * An error produced by validation: the [message] to show, the rule that failed, the invalid [field]
 * and whether that field should be focused ([shouldFocus]).
 */
data class ValidationError<T>(
    val message: CharSequence,
    val failedRule: ObservedFieldPredicate?,
    val field: E69,
    val shouldFocus: Boolean,
)
