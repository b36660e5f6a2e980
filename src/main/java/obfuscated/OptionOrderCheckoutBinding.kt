package obfuscated

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.options.checkout.OptionOrderCheckoutViewModel
import kotlinx.coroutines.launch

/**
 * The views of the option checkout (layout option_order_checkout) bound to its view model: the
 * option, the one it replaces and its price, the two checkboxes (kept in the view model's fields,
 * with their validation messages), and the order button, enabled as the view model's state says.
 */
class OptionOrderCheckoutBinding private constructor(val root: View) {
    val confirmOrderToolbar: Toolbar = root.requireViewById(R.id.confirm_order_toolbar)
    val product: TextView = root.requireViewById(R.id.option_checkout_product)
    val replaces: TextView = root.requireViewById(R.id.option_checkout_replaces)
    val price: TextView = root.requireViewById(R.id.option_checkout_price)
    val terms: CheckBox = root.requireViewById(R.id.option_checkout_terms)
    val withdrawal: CheckBox = root.requireViewById(R.id.option_checkout_withdrawal)
    val orderButton: Button = root.requireViewById(R.id.option_checkout_order)

    var viewModel: OptionOrderCheckoutViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null

    /** Writes the view model's values into the views and wires the inputs back to it. */
    fun executePendingBindings() {
        val viewModel = viewModel ?: return
        val entry = viewModel.checkoutDetails
        product.text = viewModel.productName
        replaces.text = entry.oldOptionName?.let { root.resources.getString(R.string.option_checkout_replaces, it) }
        replaces.visibility = if (entry.oldOptionName == null) View.GONE else View.VISIBLE
        price.text = root.resources.getString(
            R.string.option_available_price, viewModel.uiState.value.payment.totalPrice, entry.availableOption.durationLabel.orEmpty()
        )
        terms.setOnCheckedChangeListener { _, checked -> viewModel.acceptTerms.value = checked }
        withdrawal.setOnCheckedChangeListener { _, checked -> viewModel.acceptWithdrawal.value = checked }
        orderButton.setOnClickListener { viewModel.onOrder() }
        lifecycleOwner?.lifecycleScope?.launch {
            viewModel.uiState.collect { state ->
                terms.isChecked = state.termsCheckBox.checked
                terms.error = state.termsCheckBox.error
                withdrawal.isChecked = state.withdrawalCheckBox.checked
                withdrawal.error = state.withdrawalCheckBox.error
                orderButton.isEnabled = state.orderButton.enabled
            }
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater) =
            OptionOrderCheckoutBinding(inflater.inflate(R.layout.option_order_checkout, null, false))
    }
}
