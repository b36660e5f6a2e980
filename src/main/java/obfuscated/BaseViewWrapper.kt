/*
 * Base for component views whose callbacks can set a checked state; each instance takes its own
 * view id from View.generateViewId when it is built.
 */
package obfuscated

import android.view.View

abstract class BaseViewWrapper<T : View, I : ViewInfo>(
    viewInfo: ViewInfo,
    formModelHolder: FormModelHolder,
    appSettings: AppSettings,
) : ComponentView<T, I, BaseViewWrapper.CheckedChangeListener>(viewInfo, formModelHolder, appSettings) {
    interface CheckedChangeListener : ComponentView.ViewCallbacks {
        fun setChecked(newValue: Boolean)
    }

    val viewId: Int = View.generateViewId()
}
