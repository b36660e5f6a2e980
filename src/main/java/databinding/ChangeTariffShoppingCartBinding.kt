package databinding

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.features.changetariff.ChangeTariffPriceViewModel
import de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartViewModel
import de.talvovio.meincongstar.databinding.ChangeTariffShoppingCartBinding as CartViews

/**
 * The shopping cart's binding in the form its activity uses: over the views of layout
 * change_tariff_shopping_cart (the first-commit [CartViews]), once [viewModel] and [lifecycleOwner]
 * are set it shows the product (name, hint, price), the selected options, the start-date hint and
 * the total, binds the consents and sends the submit button's clicks to the view model.
 */
class ChangeTariffShoppingCartBinding(val views: CartViews) {

    val root get() = views.root

    val toggleBar: Toolbar get() = views.toolbar

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            views.lifecycleOwner = value
            bind()
        }

    var viewModel: ChangeTariffShoppingCartViewModel? = null
        set(value) {
            field = value
            bind()
        }

    private fun bind() {
        val viewModel = viewModel ?: return
        val owner = lifecycleOwner ?: return
        viewModel.productName.observe(owner) { views.titleText.text = it }
        viewModel.productInfo.observe(owner) { views.firstDescriptionText.text = it }
        viewModel.productPrice.observe(owner) { views.firstValueText.text = priceText(it) }
        viewModel.optionViewModels.observe(owner) { options ->
            views.secondValueText.text = options.joinToString("\n") { "${it.positiveText}: ${priceText(it.price)}" }
        }
        viewModel.totalPrice.observe(owner) { views.totalText.text = priceText(it) }
        viewModel.showProgressBar.observe(owner) { views.submitButton.isEnabled = !it }
        views.legalView.setViewmodel(viewModel.legalViewModel)
        views.submitButton.setOnClickListener { viewModel.onSubmitClicked(it) }
    }

    private fun priceText(price: ChangeTariffPriceViewModel) =
        "${price.title ?: ""} ${price.euros.value},${price.cents.value} € ${price.unit.value}".trim()
}
