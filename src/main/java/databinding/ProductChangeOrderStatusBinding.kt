/*
 * Finds four views at construction. As soon as both viewModel and lifecycleOwner are non-null, it
 * collects the view model's uiState tied to the owner's lifecycle and redraws every view from each
 * state. Either property can be set first, because each setter retries bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.collectWithLifecycle
import de.talvovio.meincongstar.features.productchange.orderstatus.ProductChangeOrderStatusViewModel

/**
 * The binding of layout product_change_order_status: once [viewModel] and [lifecycleOwner] are
 * set, it shows the status's headline, descriptions and bullets (icon, title, description).
 */
class ProductChangeOrderStatusBinding private constructor(val root: View) {

    private val headline: TextView = root.requireViewById(R.id.product_change_order_status_headline)
    private val number: TextView = root.requireViewById(R.id.product_change_order_status_number)
    private val tariff: TextView = root.requireViewById(R.id.product_change_order_status_tariff)
    private val bullets: LinearLayout = root.requireViewById(R.id.product_change_order_status_bullets)

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bind()
        }

    internal var viewModel: ProductChangeOrderStatusViewModel? = null
        set(value) {
            field = value
            bind()
        }

    private fun bind() {
        // Returns until the second of the two properties is set; setting either one again calls
        // collectWithLifecycle again.
        val viewModel = viewModel ?: return
        val owner = lifecycleOwner ?: return
        viewModel.uiState.collectWithLifecycle(owner) { state ->
            headline.text = state.headline
            number.text = state.numberDescription
            tariff.text = state.tariffDescription
            // Cleared first so each state replaces the bullet rows instead of adding to them.
            bullets.removeAllViews()
            // Each bullet adds two rows, a title row with its icon at the start edge and then a
            // description row, so two bullets give four child views.
            state.bullets.forEach { bullet ->
                bullets.addView(TextView(root.context).apply {
                    // titleResId is a string resource, resolved here with the root's context.
                    text = root.context.getString(bullet.titleResId)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(bullet.iconDrawable, null, null, null)
                })
                bullets.addView(TextView(root.context).apply { text = bullet.description })
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProductChangeOrderStatusBinding =
            ProductChangeOrderStatusBinding(inflater.inflate(R.layout.product_change_order_status, parent, attachToParent))
    }
}
