/*
 * Disposes the host's composition when the view is detached, unless some ancestor view has the
 * pooling container tag set to true; attaching does nothing.
 */
package obfuscated

import android.view.View
import de.talvovio.meincongstar.R

class ViewDetachPoolingListener(
    val holder: ComposeHostView,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        val isInPoolingContainer = holder
            .parents()
            .filterIsInstance<View>()
            .any { parent ->
                parent.getTag(R.id.is_pooling_container_tag) as? Boolean ?: false
            }

        if (!isInPoolingContainer) {
            holder.disposeComposition()
        }
    }
}
