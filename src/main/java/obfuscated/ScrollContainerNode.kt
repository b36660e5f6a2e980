/*
 * Builds a scrolling container view that wraps a single child view obtained from another handler.
 * The child fills the cross axis and wraps its length along the scroll axis, with the axis chosen
 * by props.orientation. Once the child is attached, the method installs a ViewAdapter and a scroll
 * listener that refreshes the child's content.
 */
package obfuscated

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class ScrollContainerNode(
    viewInfo: Props2,
    val view: AnnotationHandler<*, *, *>,
    repository: ViewRepository?,
    actions: ViewActions?,
) : AnnotationHandler<
        ScrollContainer,
        Props2,
        AnnotationHandler.RenderData,
        >(viewInfo, repository, actions) {
    override fun createView(context: Context, element: RenderingContext?, pre: RenderState?): View {
        val scrollView = ScrollContainer(context, null).apply {
            isFillViewport = false
            clipToOutline = true
        }
        val contentView = view.obtainView(context, element, null)
        // Any orientation other than VERTICAL is laid out as horizontal: the width wraps its
        // content and the height matches the parent.
        contentView.layoutParams = when {
            props.orientation == Orientation.VERTICAL -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            else -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        scrollView.addView(contentView)
        adapter = ViewAdapter(scrollView)
        scrollView.setListener {
            updateContent(contentView)
        }
        scrollView.id = viewId

        return scrollView
    }
}
