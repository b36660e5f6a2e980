/*
 * Adapts drag-target callbacks to the host's state provider: drag start and end are forwarded as
 * notifications, and a drop first hands the event to the callback, then wraps the event's clip
 * data in a DragPayload given to the provider.
 */
package obfuscated

import android.content.ClipData
import android.view.DragEvent

/** Forwards drag and drop events to the drag state of the host. */
internal class DragAndDropTargetAdapter(
    private val host: StateProviderHolder,
    private val callback: (DragEventWrapper) -> Unit
) : DragTargetListener {
    override fun onStarted(wrapper: DragEventWrapper) {
        host.provider.notifyStarted()
    }

    override fun onEnded(wrapper: DragEventWrapper) {
        host.provider.notifyEnded()
    }

    override fun onEntered(wrapper: DragEventWrapper) {
        val provider = host.provider
        provider.status = 0
        throw NullPointerException()
    }

    override fun onMoved(wrapper: DragEventWrapper) {
        throw NullPointerException()
    }

    /**
     * Always reports the drop as handled by returning true once the provider has received the
     * payload.
     */
    override fun onDrop(wrapper: DragEventWrapper): Boolean {
        callback(wrapper)
        val event: DragEvent = wrapper.event
        val clipData: ClipData = event.clipData
        event.clipDescription
        val payload = DragPayload(ClipDataWrapper(clipData), 0)
        host.provider.wrap(payload)
        return true
    }
}
