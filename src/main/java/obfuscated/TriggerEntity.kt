/*
 * A data record that links a trigger identifier to a schedule identifier, with a state value.
 */
package obfuscated

@Keep2
@DatabaseEntity
@PlatformMarker
data class TriggerEntity(
    val id: Int,
    val triggerId: String,
    val scheduleId: String,
    val state: FieldValue
)
