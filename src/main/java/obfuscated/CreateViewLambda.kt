package obfuscated

import android.view.View

/**
 * Collects the owner's event flow with a [ViewEventCollector].
 */
internal class CreateViewLambda(
    private val owner: BaseModel<View, *, *>,
) {
    suspend operator fun invoke(emitter: CoroutineScopeProvider) {
        // Suspends while the event flow stays active; one ViewEventCollector bound to owner
        // handles every event.
        owner.environment.events.flow.collect(ViewEventCollector(owner))
    }
}
