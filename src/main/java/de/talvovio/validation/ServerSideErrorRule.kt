/*
 * Validation rule over the given fields whose message factory ignores its arguments and returns
 * the fixed error text; duplicate fields are merged by toSet.
 */
package de.talvovio.validation

import obfuscated.ValidatedField
import obfuscated.ValidationRule

class ServerSideErrorRule(
    errorMessage: CharSequence,
    validatedFields: List<ValidatedField<*>>,
    name: String?,
) : ValidationRule<Any>(
    validatedFields.toSet(),
    {
        _,
        _,
        ->
        errorMessage
    },
    name,
) {

    // A server-side error never passes local validation.
    override fun isValid(
        source: ValidatedField<Any>,
        value: Any?,
    ): Boolean = false
}
