/*
 * Drives a floating text-selection toolbar through the platform ActionMode API. One
 * TextActionCallback is built once and reused. Each show call overwrites its bounds and menu
 * handlers. It then starts a floating action mode on the view, or invalidates the running one so
 * the menu is rebuilt from the new handlers. hide sets the status to Hidden, finishes any running
 * mode and drops the reference, so the next show starts a fresh mode.
 */
package obfuscated

import android.view.ActionMode

@DataClassAnnotation
class ActionModeTextToolbar(val view: androidx.compose.ui.platform.b) :
    SelectionToolbar {
    var actionMode: ActionMode? = null
    val textActionCallback: TextActionCallback = TextActionCallback(126, ToolbarDestroyCallback(this))
    var currentStatus: ToolbarStatus =
        ToolbarStatus.Hidden

    override val status: ToolbarStatus
        get() = currentStatus

    override fun show(
        rect: SelectionBounds?,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) {
        // This form passes null for autofill, so an autofill handler set by an earlier call is
        // cleared rather than kept.
        show(
            rect, onCopyRequested, onPasteRequested,
            onCutRequested, onSelectAllRequested, null
        )
    }

    override fun show(
        rect: SelectionBounds?,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
        onAutofillRequested: (() -> Unit)?
    ) {
        val callback: TextActionCallback = this.textActionCallback
        callback.rect = rect
        callback.onCopyRequested = onCopyRequested
        callback.onCutRequested = onCutRequested
        callback.onPasteRequested = onPasteRequested
        callback.onSelectAllRequested = onSelectAllRequested
        callback.onAutofillRequested = onAutofillRequested
        val currentMode: ActionMode? = this.actionMode
        // A null mode means no toolbar is up. Status becomes Shown before the mode is started.
        if (currentMode == null) {
            this.currentStatus = ToolbarStatus.Shown
            val floatingCallback = FloatingToolbarCallback(callback)
            this.actionMode = this.view.startActionMode(floatingCallback, ActionMode.TYPE_FLOATING)
        } else {
            currentMode.invalidate()
        }
    }

    override fun hide() {
        this.currentStatus = ToolbarStatus.Hidden
        this.actionMode?.finish()
        this.actionMode = null
    }
}
