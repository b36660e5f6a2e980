/*
 * Asks the hosting Activity for drag-and-drop permissions when a drop carries content URIs. It
 * skips clip items until the first item whose URI has the content scheme. If the target node is
 * attached, it unwraps the view's context through ContextWrapper layers until it reaches an
 * Activity. It stops after that first item whether or not an Activity was found.
 */
package obfuscated

import android.app.Activity
import android.content.ContextWrapper

object DropPermissionHelper {
    @JvmStatic
    fun requestContentPermissions(dropTarget: DropContext, event: DragEventHolder) {
        val clipData = event.dragEvent.clipData
        val n = clipData.itemCount
        for (i in 0 until n) {
            val item = clipData.getItemAt(i)
            // Only items with content URIs need the permissions.
            if (item.uri?.scheme != "content") {
                continue
            }
            if (dropTarget.node().isAttached) {
                var context = dropTarget.requireView().context
                var activity: Activity? = null
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                activity?.requestDragAndDropPermissions(event.dragEvent)
            }
            break
        }
    }
}
