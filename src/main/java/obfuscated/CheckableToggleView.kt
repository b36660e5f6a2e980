/*
 * Checkable item view that, after each toggle, reports the new checked state to the switch
 * widget's listener.
 */
package obfuscated

import android.content.Context

import java.util.ArrayList

class CheckableToggleView(
    val switchWidget: SwitchWidget,
    context: Context,
    list: ArrayList<*>,
    otherList: ArrayList<*>,
    firstCallback: ToggleCallbacks.Callback,
    secondCallback: ToggleCallbacks.Callback,
) : CheckableItemView(context, list, otherList, firstCallback, secondCallback) {

    override fun toggle() {
        // Runs first so the listener below receives the already updated checkedState.
        super.toggle()
        val checkedChangeListener = switchWidget.checkedChangeListener
        checkedChangeListener?.onCheckedChanged(checkedState)
    }
}
