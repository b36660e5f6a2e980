/*
 * Creates the view for a pager button model: createView builds a PagerButtonView bound to this
 * model with the given size constraint and host, and sets its id to modelViewId.
 */
package obfuscated

import android.content.Context
import android.view.View

class ViewFactory4(viewInfo: ViewInfo, properties: ModelProperties, formModelHolder: FormModelHolder,
    environment: ModelEnvironment):
    PagerButton<PagerButtonView, ViewInfo>(viewInfo, properties, formModelHolder, environment) {

    /**
     * A fresh id from View.generateViewId is generated once per instance.
     */
    val viewId = View.generateViewId()

    override fun createView(
        context: Context,
        viewSizeConstraint: ViewSizeConstraint,
        viewGroup: ViewHost
    ): View {
        return PagerButtonView(context, this, viewSizeConstraint, viewGroup)
            .apply {
                id = modelViewId
            }
    }
}
