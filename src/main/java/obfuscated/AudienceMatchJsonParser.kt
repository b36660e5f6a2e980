/*
 * Builds an AudienceMatchResult from a parsed JSON value: "audience_match" is required and read as
 * a Boolean, "message" is optional and parsed as an Attachment, and "actions" is passed through as
 * it stands.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class AudienceMatchJsonParser(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceBase(
    arity, receiver, owner, name, signature, flags
), Function1<FieldValue, AudienceMatchResult> {
    override fun invoke(jsonValue: FieldValue): AudienceMatchResult {
        val jsonObject = jsonValue.asObject()

        // The required field is read first, so a missing audience_match throws ParseException
        // before message or actions are looked at; a missing message gives a null attachment.
        return AudienceMatchResult(
            (jsonObject.get("audience_match")
                ?: throw ParseException("Missing required field: 'audience_match'"))
                .type<Boolean>("audience_match"),
            jsonObject.get("message")?.let {
                Attachment.parse(it)
            },
            jsonObject.get("actions")
        )
    }
}
