/*
 * Turns form field values into a tracked IN_APP_FORM_RESULT event whose data converts to JSON as a
 * lookup holding a single forms entry, which may be null.
 */
package obfuscated

class FormResultWrapper(
    fields: FieldValue?
) : TrackedEvent {

    override val type: AppLifecycleEvent = AppLifecycleEvent.IN_APP_FORM_RESULT

    override val data: JsonConvertible = FormResultData(
        forms = fields,
    )

    data class FormResultData(

        val forms: FieldValue?

    ) : JsonConvertible {
        override fun toJson(): FieldValue = FieldValue
            .toJsonValue(
                FieldLookup
                    .of("forms" to forms),
            )

        companion object
    }
}
