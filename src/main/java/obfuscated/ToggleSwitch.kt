/*
 * A switch that passes its new checked state to the owner's listener after each toggle.
 */
package obfuscated

import android.content.Context
import androidx.appcompat.widget.SwitchCompat

class ToggleSwitch(val owner: SwitchWidget, context: Context) : SwitchCompat(context)  {

    override fun toggle() {
        // Runs first so that isChecked already holds the new state.
        super.toggle()
        owner.checkedChangeListener?.onCheckedChanged(isChecked)
    }

}
