/*
 * Styled widget that supplies toggle-specific views. Checkbox styling builds a CheckableToggleView
 * from the style's checked and unchecked primary and secondary values, and the switch form builds
 * a ToggleSwitch.
 */
package obfuscated

import android.content.Context
import androidx.appcompat.widget.SwitchCompat

class SwitchWidget(
    context: Context,
    model: CheckableModel
) : StyledWidget<ToggleModel>(context, model) {
    override fun createCheckboxView(style: CheckboxStyle): CheckableView {
        return CheckableToggleView(
            this,
            context,
            style.states.checked.primary,
            style.states.unchecked.primary,
            style.states.checked.secondary,
            style.states.unchecked.secondary
        )
    }

    override fun createSwitchView(style: SwitchDescriptor): SwitchCompat {
        return ToggleSwitch(this, context)
    }
}
