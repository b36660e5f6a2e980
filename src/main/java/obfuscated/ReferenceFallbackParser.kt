/*
 * Reads two string fields from a JSON field map: an optional ref into rouetsMapping and a required
 * fallback into rouetsText. Each when chain selects a reader by target type, and construction
 * throws JsonReadException if fallback is absent.
 */
package obfuscated

@AnnotationD
class ReferenceFallbackParser @Throws(JsonReadException::class) constructor(nimbusText: JsonFieldMap) {
    val rouetsMapping: String?
    val rouetsText: String

    init {
        val ref = nimbusText.opt("ref")
        // A missing ref leaves rouetsMapping null instead of failing; since String::class equals
        // itself, the first branch applies and the value comes from optString.
        rouetsMapping = when {
            ref == null -> null
            String::class == String::class -> ref.optString()
            String::class == CharSequence::class -> ref.optString()
            String::class == Boolean::class -> ref.getBoolean(false) as String
            String::class == Long::class -> ref.getLong(0L) as String
            String::class == ULong::class -> ref.getLong(0L).toULong() as String
            String::class == Double::class -> ref.getDouble(0.0) as String
            String::class == Float::class -> ref.getFloat(0f) as String
            String::class == java.lang.Integer::class -> ref.getInt(0) as String
            String::class == UInt::class -> ref.getInt(0).toUInt() as String
            String::class == JsonText::class -> ref.optList() as String?
            String::class == JsonFieldMap::class -> ref.optMap() as String?
            String::class == FieldValue::class -> ref as String
            else -> throw JsonReadException("Invalid type 'String' for field 'ref'", 0)
        }
        // Unlike ref, an absent fallback throws with the message "Missing required field:
        // 'fallback'"; a present one is read through the same optString branch.
        val fallback =
            nimbusText.opt("fallback") ?: throw JsonReadException("Missing required field: 'fallback'", 0)
        rouetsText = when {
            String::class == String::class -> fallback.optString()
            String::class == CharSequence::class -> fallback.optString()
            String::class == Boolean::class -> fallback.getBoolean(false) as String
            String::class == Long::class -> fallback.getLong(0L) as String
            String::class == ULong::class -> fallback.getLong(0L).toULong() as String
            String::class == Double::class -> fallback.getDouble(0.0) as String
            String::class == Float::class -> fallback.getFloat(0f) as String
            String::class == java.lang.Integer::class -> fallback.getInt(0) as String
            String::class == UInt::class -> fallback.getInt(0).toUInt() as String
            String::class == JsonText::class -> fallback.optList() as String
            String::class == JsonFieldMap::class -> fallback.optMap() as String
            String::class == FieldValue::class -> fallback as String
            else -> throw JsonReadException("Invalid type 'String' for field 'fallback'", 0)
        }
    }
}
