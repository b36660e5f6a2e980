package obfuscated

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands out the app's dialogs; dialog events carry it to the screen that shows them.
 */
@Singleton
class DialogProvider @Inject constructor() {
    /** The dialogs asked for, in order, for the screen that shows them. */
    val events = kotlinx.coroutines.flow.MutableSharedFlow<DialogEvent>(extraBufferCapacity = 16)

    fun show(event: DialogEvent) {
        events.tryEmit(event)
    }
}
