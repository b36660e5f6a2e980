/*
 * Makes accessibility services treat the host view as a radio button. The view is reported as
 * checkable only while it is enabled, and only then is its checked state read from the
 * CheckableProvider.
 */
package obfuscated

import android.view.View

class RadioButtonAccessibilityDelegate(
    private val checkableProvider: CheckableProvider
) : AccessibilityDelegateBase() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setClassName("android.widget.RadioButton")
        info.setCheckable(host.isEnabled)

        if (host.isEnabled) {
            info.setChecked(checkableProvider.getCheckableView().isChecked())
        }
    }
}
