package de.talvovio.validation

/**
 * An error on a field: the message, the rule that failed (null: set from outside through
 * Validator.showError, e.g. a server's answer), and whether the field should take the focus.
 */
data class ValidationError<T>(
    val message: CharSequence,
    val rule: Rule<T>?,
    val field: Field<T>,
    val showError: Boolean,
)
