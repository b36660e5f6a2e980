/*
 * A flow collector that posts each input event for one form field to the controller's event
 * stream, and records a FORM_INPUT tracking event with the input value when the field's tracking
 * key passes the rules.
 */
package obfuscated

internal class FormInputCollector<T>(val controller: FormController, val field: FormField) : ValueCollector<T> {
    override suspend fun emit(value: T): Any? {
        // Emitted values must be FieldEvent.Input; any other value fails this cast with
        // ClassCastException.
        val input = value as FieldEvent.Input
        val controller = this.controller
        val field = this.field
        controller.events.post(FieldInputEvent(input, field))
        if (TrackingRules.shouldTrack(field.trackingKey())) {
            controller.track(TrackingEvents.EventType.FORM_INPUT, input.value)
        }

        return UnitValue.INSTANCE
    }
}
