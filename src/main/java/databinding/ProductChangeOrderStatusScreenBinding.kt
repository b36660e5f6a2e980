/*
 * Inflates product_change_order_status_screen with no parent and exposes the status container and
 * the empty text by id. requireViewById throws during construction if either id is missing from
 * the layout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import de.talvovio.meincongstar.R

/** The binding of layout product_change_order_status_screen: the container the status goes in. */
class ProductChangeOrderStatusScreenBinding private constructor(val root: View) {

    val productChangeOrderStatus: FrameLayout = root.requireViewById(R.id.product_change_order_status)
    val emptyText: TextView = root.requireViewById(R.id.product_change_order_status_empty)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ProductChangeOrderStatusScreenBinding =
            ProductChangeOrderStatusScreenBinding(inflater.inflate(R.layout.product_change_order_status_screen, null, false))
    }
}
