/*
 * Exposes ViewRef's constructor as a static View-to-ViewRef function field.
 */
package obfuscated

import android.view.View

object PlatformTextInput {

    @JvmField
    val createViewFunction: (View) -> ViewRef = ::ViewRef
}
