/*
 * Value object holding an optional start and end timestamp. It round-trips through JSON under the
 * start_timestamp and end_timestamp keys, and its equality and hashing depend on both fields.
 */
package obfuscated

class TimeCriteria(
    val startTimestamp: Long?,
    val endTimestamp: Long?
): JsonText {
    companion object {
        @Throws(JsonException::class)
        fun fromJson(value: JsonObject?): TimeCriteria? =
            value?.let {
                TimeCriteria(
                    startTimestamp = it["start_timestamp"]?.getLong(0L), endTimestamp = it["end_timestamp"]?.getLong(0L)
                )
            }
    }

    override fun toJson(): JsonValue = LookupHelper(
        "start_timestamp" to startTimestamp,
        "end_timestamp" to endTimestamp,
    ).toJsonValue()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeCriteria) return false

        if (startTimestamp != other.startTimestamp) return false
        if (endTimestamp != other.endTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0; for example, two nulls give 31*0+0 = 0.
        var result = startTimestamp?.hashCode() ?: 0
        result = 31 * result + (endTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TimeCriteria(start=$startTimestamp, end=$endTimestamp)"
}
