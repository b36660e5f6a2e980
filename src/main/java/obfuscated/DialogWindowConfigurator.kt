/*
 * Dialog base that updates window attributes through WindowAttributesHelper; overrides must call
 * super.
 */
package obfuscated

import android.view.Window

@SingletonAnnotation
internal open class DialogWindowConfigurator : DialogBase() {
    @CallSuper
    override fun configureWindow(window: Window) {
        WindowAttributesHelper.update(window.attributes)
    }
}
