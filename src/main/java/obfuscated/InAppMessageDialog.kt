/*
 * Logs every show request, but acts only on the first show of each instance. That first show marks
 * the instance shown and logs an event with the dialog name. The first show of any instance in the
 * process also adds one MessageListener2 to the consent repository. Every instance exposes the
 * same companion MutableStateFlow as its state.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base dialog for Airship in-app automation messages. The first dialog shown registers a shared listener.
 */
internal abstract class InAppMessageDialog constructor(private val dialogName: String) : DialogBase() {

    companion object {
        private val dialogShownOnce = AtomicBoolean(false)
        private val defaultState = MutableStateFlow(false)
    }

    private var shown: Boolean = false
    private val stateFlow = defaultState
    override val state: FlowState
        get() = stateFlow
    override fun show(activity: ComponentContainer) {
        AppLogger.instance
            .log("AIRSHIP: In-app-automation shows dialog for: $dialogName (logged in AirshipInAppMessageDialog showDialog)")
        if (shown) {
            return
        }
        shown = true
        if (!dialogShownOnce.getAndSet(true)) {
            ConsentManager.getRepository().listeners.add(MessageListener2())
        }
        logEvent(dialogName)
    }
}
