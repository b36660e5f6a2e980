package databinding

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.ChangeTariffViewModel

/**
 * The tariff list's binding in the form ChangeTariffActivity uses, over layout change_tariff: once
 * [viewModel] and [lifecycleOwner] are set it shows the current contract's tariff name and number.
 * (The first-commit ChangeTariffBindingImpl binds another view model form.)
 */
class ChangeTariffBinding(val root: View) : ObservedBinding<ChangeTariffViewModel>() {

    private val tariffName: TextView = root.requireViewById(R.id.change_tariff_current_tariff_name)
    private val tariffNumber: TextView = root.requireViewById(R.id.change_tariff_current_tariff_number)

    override fun bind(viewModel: ChangeTariffViewModel, owner: LifecycleOwner) {
        viewModel.currentContract.observe(owner) {
            tariffName.text = it.productName
            tariffNumber.text = it.number
        }
    }

    companion object {
        /** Sets [layoutId] as [activity]'s content and binds it, in DataBindingUtil.setContentView's form. */
        @JvmStatic
        fun setContentView(activity: Activity, @LayoutRes layoutId: Int): ChangeTariffBinding =
            ChangeTariffBinding(setContentRoot(activity, layoutId))
    }
}
