/*
 * Immutable state pairing the legiPin string with a button's text id and the event it sends.
 */
package obfuscated

@DataClassAnnotation
data class LegiPinState(
    val legiPin: String,
    val buttonTextId: Int,
    val buttonEvent: FetchDataEvent
)
