/*
 * Checked-change listener with no fields; its callback hands the button and its new checked state
 * to a second OnCheckedChangeListener that exists only as a local variable.
 */
package obfuscated;

import android.widget.CompoundButton;

class ThrowingCheckedListener
implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
        onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        throw null;
    }
}
