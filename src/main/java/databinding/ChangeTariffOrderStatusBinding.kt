package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.ChangeTariffOrderStatusViewModel

/**
 * The binding of layout change_tariff_order_status_step: once [viewModel] and [lifecycleOwner] are
 * set, it shows the order status's current step (the view model's bucket at its bucket position):
 * its title, icon and description.
 */
class ChangeTariffOrderStatusBinding private constructor(val root: View) : ObservedBinding<ChangeTariffOrderStatusViewModel>() {

    private val title: TextView = root.requireViewById(R.id.change_tariff_order_status_step_title)
    private val description: TextView = root.requireViewById(R.id.change_tariff_order_status_step_description)

    override fun bind(viewModel: ChangeTariffOrderStatusViewModel, owner: LifecycleOwner) {
        viewModel.getBuckets(root.context).observe(owner) { buckets ->
            val bucket = buckets?.getOrNull(viewModel.bucketPosition.value ?: 0)
            title.text = bucket?.title
            title.setCompoundDrawablesRelativeWithIntrinsicBounds(bucket?.icon, null, null, null)
            description.text = bucket?.description
        }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChangeTariffOrderStatusBinding =
            ChangeTariffOrderStatusBinding(inflater.inflate(R.layout.change_tariff_order_status_step, parent, attachToParent))
    }
}
