package databinding

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.ChangeTariffPriceViewModel
import de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartViewModel
import de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalView

/**
 * The shopping cart's binding in the form its activity uses, over layout change_tariff_shopping_cart:
 * once [viewModel] and [lifecycleOwner] are set it shows the product (name, hint, price), the
 * selected options and the total, binds the consents and sends the submit button's clicks to the
 * view model. (The first-commit ChangeTariffShoppingCartBindingImpl that DataBindingUtil makes for
 * this layout needs the product price's binding Impl, which is out.)
 */
class ChangeTariffShoppingCartBinding(val root: View) : ObservedBinding<ChangeTariffShoppingCartViewModel>() {

    val toggleBar: Toolbar = root.requireViewById(R.id.change_tariff_shopping_cart_toolbar)
    private val productName: TextView = root.requireViewById(R.id.change_tariff_shopping_cart_product_name)
    private val productInfo: TextView = root.requireViewById(R.id.change_tariff_shopping_cart_product_info)
    private val productPrice: TextView = root.requireViewById(R.id.change_tariff_shopping_cart_product_price)
    private val options: TextView = root.requireViewById(R.id.change_tariff_shopping_cart_options)
    private val totalPrice: TextView = root.requireViewById(R.id.change_tariff_shopping_cart_total_price)
    private val legalView: AcceptLegalView = root.requireViewById(R.id.change_tariff_shopping_cart_accept_legal)
    private val submit: Button = root.requireViewById(R.id.change_tariff_shopping_cart_submit)

    override fun bind(viewModel: ChangeTariffShoppingCartViewModel, owner: LifecycleOwner) {
        viewModel.productName.observe(owner) { productName.text = it }
        viewModel.productInfo.observe(owner) { productInfo.text = it }
        viewModel.productPrice.observe(owner) { productPrice.text = priceText(it) }
        viewModel.optionViewModels.observe(owner) { list ->
            options.text = list.joinToString("\n") { "${it.positiveText}: ${priceText(it.price)}" }
        }
        viewModel.totalPrice.observe(owner) { totalPrice.text = priceText(it) }
        viewModel.showProgressBar.observe(owner) { submit.isEnabled = !it }
        legalView.setViewmodel(viewModel.legalViewModel)
        submit.setOnClickListener { viewModel.onSubmitClicked(it) }
    }

    companion object {
        /** Sets [layoutId] as [activity]'s content and binds it, in DataBindingUtil.setContentView's form. */
        @JvmStatic
        fun setContentView(activity: Activity, @LayoutRes layoutId: Int): ChangeTariffShoppingCartBinding =
            ChangeTariffShoppingCartBinding(setContentRoot(activity, layoutId))
    }
}

/** A tariff price as one line: its title, euros and cents, and unit (the cart's and the configurator's). */
internal fun priceText(price: ChangeTariffPriceViewModel) =
    "${price.title ?: ""} ${price.euros.value},${price.cents.value} € ${price.unit.value}".trim()
