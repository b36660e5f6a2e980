/*
 * Returns the field value's asString result, which may be null.
 */
package obfuscated

private object StringValueSelector : (FieldValue) -> String? {
    override fun invoke(value: FieldValue): String? {
        return value.asString()
    }
}
