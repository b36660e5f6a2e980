/*
 * NestedScrollView that also implements ComposeView2, constructed only from a context and an
 * optional attribute set; its NO_FLAGS constant is zero.
 */
package obfuscated

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class ScrollContainer : NestedScrollView, ComposeView2 {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    companion object {
        const val NO_FLAGS: Int = 0
    }
}
