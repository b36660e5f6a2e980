/*
 * Value holding a trigger type, a numeric goal and an event value, which provideConfig turns into
 * a JSON value object keyed type, goal and event; equality and hashing cover the same three
 * fields.
 */
package obfuscated

@Keep2
class DeferredTriggerContext(val type: String, val goal: Double, val event: FieldValue) : ConfigProvider3 {
    override fun provideConfig(): FieldValue = FieldValue.toJsonValue(FieldLookup.fromPairs(arrayOf(
        SerializablePair("type", type),
        SerializablePair("goal", goal),
        SerializablePair("event", event))))

    @GeneratedMarker
    @Keep2
    companion object {
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeferredTriggerContext) return false
        val hv: DeferredTriggerContext = other
        if (type != hv.type) return false
        // compareTo, unlike ==, counts NaN as equal to NaN and 0.0 as different from -0.0.
        if (goal.compareTo(hv.goal) != 0) return false
        if (event != hv.event) return false
        return true
    }

    override fun hashCode(): Int {
        return HashUtils2.combineDoubleHash(goal, type.hashCode() * 31, 31) + event.hashCode()
    }

    override fun toString(): String {
        return HashUtils2.appendAndClose(StringBuilder("DeferredTriggerContext(type=").append(type).append(", goal=").append(goal)
            .append(", event="), event, ')')
    }
}
