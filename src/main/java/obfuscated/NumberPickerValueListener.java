/*
 * Listens for NumberPicker value changes, but onValueChange ignores both values and every call
 * ends by throwing a NullPointerException.
 */
package obfuscated;

import android.widget.NumberPicker;

class NumberPickerValueListener implements NumberPicker.OnValueChangeListener {
    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        ((Object) null).getClass();
        throw null;
    }
}
