/*
 * Observable delegate that, after each assignment, moves the owner's hour picker to the new
 * value's whole hours and hands the value to the owner's selection.
 */
package obfuscated

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

public class DurationProperty(value: DurationValue, public val owner: DurationState) : ObservableProperty<DurationValue>(value) {
    override fun afterChange(property: KProperty<*>, oldValue: DurationValue, newValue: DurationValue) {
        // Integer division drops leftover minutes, so 135 minutes selects index 2.
        owner.hourPicker.selectedIndex = newValue.totalMinutes / 60
        owner.selection.update(newValue)
    }
}
