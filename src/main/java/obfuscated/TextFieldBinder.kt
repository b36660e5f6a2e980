/*
 * Binds a TextInputView to view callbacks. Size changes restyle the background, visibility
 * switches between VISIBLE and GONE, and enabled is passed straight through. State changes resolve
 * the text from the config, and lastText remembers the last string bound so repeats are skipped.
 */
package obfuscated

import android.view.View

@Marker
class TextFieldBinder(
    val view: TextInputView,
    val state: ViewFactory,
    val lastText: AtomicCounters.Ref<String?>,
) : ComponentView.Binding {

    override fun onRangeChanged(w: Dimension, h: Dimension) {
        ViewStyles.applyBackgroundWithInsets(view, null, w, h)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onStateChanged(state: ViewState.Snapshot) {
        // this.state is the ViewFactory while the parameter is the snapshot; a config other than
        // TextFieldConfig, or a result that is not a String, makes these casts throw.
        val config = this.state.config as TextFieldConfig
        val appearance = config.appearance
        val text = ResultLookup.resolveRequired(state, appearance?.value, config.fallback) as String

        // Only update the text when it has changed.
        if (text != lastText.element) {
            ViewStyles.bindTextStyle(view, this.state, text)
            lastText.element = text
        }
    }

    override fun setEnabled(enabled: Boolean) {
        view.isEnabled = enabled
    }
}
