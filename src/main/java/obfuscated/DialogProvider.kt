package obfuscated

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands out the app's dialogs; dialog events carry it to the screen that shows them.
 */
@Singleton
open class DialogProvider @Inject constructor() {
    /** The dialogs asked for, in order, for the screen that shows them. */
    val events = kotlinx.coroutines.flow.MutableSharedFlow<DialogEvent>(extraBufferCapacity = 16)

    fun show(event: DialogEvent) {
        events.tryEmit(event)
    }

    /** The names of the dialogs asked for (e.g. "PLAY_STORE_RATING"), oldest first. */
    val requested: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Asks for the dialog [name] to be shown by the next screen that shows dialogs. */
    fun showDialog(name: String) {
        requested += name
        if (name == "PLAY_STORE_RATING") activateRatingDialog(DialogEvent.SharedDialogState.PlayStoreRating)
    }

    /** Whether the in-app dialog queue may show its dialogs. */
    open fun isEnabled(): Boolean = true

    /** Activates the in-app dialog that belongs to [sharedDialog] (DialogRepository keeps the queue). */
    open fun activateRatingDialog(sharedDialog: DialogEvent.SharedDialogState) {}
}
