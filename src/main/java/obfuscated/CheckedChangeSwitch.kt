/*
 * Switch that hands each toggle to its owner's checked-change listener, passing the negated
 * current value, without flipping its own checked state.
 */
package obfuscated

import android.content.Context
import androidx.appcompat.widget.SwitchCompat

class CheckedChangeSwitch(val owner: ToggleView, context: Context) : SwitchCompat(context) {
    override fun toggle() {
        owner.checkedChangeListener?.onCheckedChanged(isChecked.not())
    }
}
