/*
 * Describes a video component within a layout and creates a ConnectionState view for its content.
 * Binding starts tap handling in scope when the media type allows taps. State observation is
 * started in stateScope on every bind.
 */
package obfuscated

import android.content.Context
import android.view.View
import kotlinx.coroutines.launch

class ViewItem(
    viewInfo: VideoContent,
    val uiConfigProvider: UiConfigProvider,
    formModelHolder: FormModelHolder,
    layoutEnvironment: LayoutEnvironment,
) : ComponentView<ConnectionState, VideoContent, ViewItem.Callbacks>(viewInfo, formModelHolder, layoutEnvironment) {
    /** A view ID generated for this item. */
    val viewId = View.generateViewId()

    override fun createView(
        context: Context,
        viewEnvironment: ViewEnvironment,
        viewProperties: ViewProperties,
    ): View = ConnectionState(context, this, viewEnvironment, viewProperties).apply {
        id = layoutId
    }

    override fun bindView(view: ConnectionState) {
        // Tap handling is launched only for media types that hasTap accepts. Observation below
        // starts either way.
        if (hasTap(viewInfo.metadata.mediaType)) {
            scope.launch {
                view.handleTap(this@ViewItem)
            }
        }
        stateScope.launch {
            observeState()
        }
    }

    interface Callbacks : ComponentView.Callbacks {
        fun onAction()

        fun onDismiss()
    }
}
