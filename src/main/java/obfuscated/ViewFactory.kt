/*
 * Builds the TextComponentView for a text component. It binds the text style and registers a
 * content-description observer on the context's observation scope. It then applies the hidden and
 * heading accessibility settings and makes the view non-clickable. Last, it sets bindingListener
 * to a TextStyleUpdater that holds the view, this component and a holder preloaded with the
 * current text.
 */
package obfuscated

import android.content.Context
import android.view.View

class ViewFactory constructor(
    viewInfo: TextViewInfo,
    formModelHolder: FormModelHolder?,
    callbacks: ViewCallbacks?,
) : ComponentView<TextComponentView, TextViewInfo, ComponentView.Listener>(viewInfo, formModelHolder, callbacks) {
    override fun createView(context: Context, environment: ViewEnvironment, state: ViewState): View {
        val textComponentUI = TextComponentView(context)
        val infoModel: TextViewInfo = viewInfo as TextViewInfo
        ViewStyles.bindTextStyle(textComponentUI, this, infoModel.text)
        val textStyle: RefHolder.ModifierNodeHolder<String> = RefHolder.ModifierNodeHolder()
        textStyle.element = infoModel.text
        ScopeObservers.observe(
            observationScope(
                context
            ), ContentDescriptionSetter2(textComponentUI)
        )
        // Comparing with true means a null hidden flag leaves the view's default accessibility
        // importance.
        if (infoModel.accessibility.hidden == true) {
            textComponentUI.importantForAccessibility = 2
        }
        val head = infoModel.description
        // A missing description or any role other than HEADING gives false, so the heading flag is
        // set to false.
        val isHeading = head?.role == TextViewInfo.Role.HEADING
        AccessibilityHelpers.setHeading(
            textComponentUI,
            isHeading
        )
        textComponentUI.isClickable = false
        bindingListener = TextStyleUpdater(textComponentUI, this, textStyle)
        // The view id comes from viewId, so lookups by that id find this view.
        textComponentUI.id = viewId
        return textComponentUI
    }
}
