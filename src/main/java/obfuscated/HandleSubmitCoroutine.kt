package obfuscated

import android.view.View

/**
 * Emits the submit event through the button's event reporter.
 */
internal suspend fun handleSubmit(
    button: ButtonLayoutModel<View, ButtonProperties>,
    submitEvent: LayoutEvent.Submit
) {
    // Suspends until the reporter's events flow accepts the event.
    val reporter = button.environment.reporter
    reporter.events.emit(submitEvent)
}
