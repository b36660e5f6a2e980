/*
 * Runs a drag with the stored interaction and then disposes the optional state. The dispose
 * happens only after drag returns normally, so it is skipped if drag throws or is cancelled.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class FocusInteractionEmitter(dragHandler: DragHandler, interaction: Interaction, state: Disposable?) {



    private val interaction: Interaction

    private val dragHandler: DragHandler

    private val state: Disposable?

    init {
        this.dragHandler = dragHandler
        this.interaction = interaction
        this.state = state
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        dragHandler.drag(interaction)
        state?.dispose()
    }


}
