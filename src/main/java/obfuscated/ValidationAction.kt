/*
 * Builds optional state actions from a field value's state_actions list, each parsed by
 * StateAction.fromMap; parsing may throw FieldParseException.
 */
package obfuscated

data class ValidationAction(
    val actions: List<StateAction>?
) {
    @Throws(FieldParseException::class)
    constructor(jsonObject: FieldValue) : this(
        optionalList("state_actions", jsonObject.toFieldMap())?.map { action ->
            StateAction.fromMap(action.toFieldMap())
        }
    )
}
