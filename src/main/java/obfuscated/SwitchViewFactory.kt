/*
 * Builds switch views for a widget. Styled toggles get a ToggleActionAdapter fed with the shapes
 * and icons of the on and off states. Plain switches get a FactorySwitch bound to this factory and
 * its context, and the plain style is ignored.
 */
package obfuscated

import android.content.Context

import androidx.appcompat.widget.SwitchCompat

/**
 * A factory for creating View for a Widget
 */
class SwitchViewFactory(
        context: Context,
        cn: BaseViewWrapper
) : StyleableView<SwitchStyle>(context, cn) {

    override fun createStyledSwitch(style: ToggleStyle): ToggleView {
        val config = style.config
        val onStyle = config.on
        val offStyle = config.off

        return ToggleActionAdapter(this, context, onStyle.shapes, offStyle.shapes, onStyle.icon, offStyle.icon)
    }


    override fun createSwitch(style: PlainSwitchStyle): SwitchCompat {
        return FactorySwitch(this, context)
    }

    companion object {

        const val DEFAULT_ID = 0
    }
}
