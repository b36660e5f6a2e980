/*
 * Passes the source's current id and event number, read at each fire call, to the action as a new
 * ActionEvent.
 */
package obfuscated

@AnnotationD
class ActionEventTrigger(
    val action: (ActionEvent) -> Unit,
    val context: EventSource
) : Trigger {

    override fun fire() {
        action(ActionEvent(id = context.currentId(), eventNumber = context.currentEventNumber()))
    }
}
