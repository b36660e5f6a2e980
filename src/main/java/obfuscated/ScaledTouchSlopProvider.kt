/*
 * On every call, reads the scaled window touch slop from the ViewConfiguration of the modal
 * activity used as a context.
 */
package obfuscated

import android.content.Context
import android.view.ViewConfiguration
import com.urbanairship.android.layout.ui.ModalActivity

private class ScaledTouchSlopProvider(
    activity: ModalActivity
) : () -> Int {

    private val context = activity as Context

    override fun invoke() = ViewConfiguration.get(context).scaledWindowTouchSlop
}
