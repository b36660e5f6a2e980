/*
 * Releases one reference held on owner. When refCount reaches exactly zero, it clears the view's
 * accessibility delegate and composition context and removes owner's attach-state listener from
 * the view.
 */
package obfuscated

import android.view.View

@AnnotationD
class ViewDisposer2(
    val owner: ViewOwner,
    val view: View
) : Disposable {

    override fun dispose() {
        this.owner.refCount--
        if (this.owner.refCount == 0) {
            ViewUtils.setAccessibilityDelegate(this.view, null)
            ViewUtils.setCompositionContext(this.view, null)
            this.view.removeOnAttachStateChangeListener(this.owner.listener)
        }
    }
}
