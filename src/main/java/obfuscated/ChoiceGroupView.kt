/*
 * Sets up a linear layout for a choice group from its model. It takes the orientation and
 * centering from the layout direction, becomes focusable when the model is interactive, and
 * installs a ChoiceGroupListener. It then passes any selection already held in the form state to
 * that listener.
 */
package obfuscated

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

class ChoiceGroupView(
    context: Context,
    val model: ChoiceGroupModel
) : LinearLayout(context), BaseView {

    var itemCount: Int = 0
    val children = ArrayList<Any>()

    init {
        // The cast throws ClassCastException if the state is not ChoiceGroupInfo, and a null
        // layout keeps the LinearLayout defaults.
        val layout = (model.state as ChoiceGroupInfo).layout
        if (layout != null) {
            orientation = if (layout.direction == Direction.VERTICAL) VERTICAL else HORIZONTAL
            gravity = Gravity.CENTER
        }

        if (model.isInteractive()) {
            isFocusable = true
            isFocusableInTouchMode = true
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        // This must be set before the selection below is passed on, because that step reads
        // model.listener back.
        model.listener = ChoiceGroupListener(this)

        val itemsState = model.environment.form
        if (itemsState != null) {
            val stateFlow = itemsState.stateFlow
            if (stateFlow != null) {
                val selection = stateFlow.value as FormState.Selection?
                if (selection != null) {
                    val listener = model.listener
                    if (listener != null) {
                        val size = selection.selectedItems.size
                        val interactive = model.isInteractive()
                        val items = selection.items
                        listener.onSelectionChanged(size, selection.minSelection, selection.maxSelection, items, interactive)
                    }
                }
            }
        }
    }
}
