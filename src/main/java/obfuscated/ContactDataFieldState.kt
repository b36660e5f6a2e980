/*
 * Immutable snapshot of one contact field: text, optional error text, error flag and focus target.
 */
package obfuscated

@DataClass
data class ContactDataFieldState(
    val value: String,
    val errorText: String?,
    val hasError: Boolean,
    val shouldFocusOn: FocusTarget,
)
