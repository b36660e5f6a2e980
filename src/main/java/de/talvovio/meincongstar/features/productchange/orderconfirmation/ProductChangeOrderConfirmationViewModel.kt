/*
 * Supplies the confirmation screen with its headline, product name and three status bullets by
 * extending the shared order-status view model and filling in its overridable parts. The product
 * name is read from the saved state under the "product name" key. The bullets are built from
 * resources, the phone number handed to createBullets and the start date of the successor contract
 * obtained from the base class.
 */
package de.talvovio.meincongstar.features.productchange.orderconfirmation

import android.content.res.Resources
import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import de.talvovio.injection.ViewModelInject
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.features.productchange.orderstatus.ProductChangeOrderStatusViewModel
import de.talvovio.meincongstar.features.productchange.orderstatus.ProductChangeOrderStatusViewModel.BulletItem
import de.talvovio.meincongstar.shared.util.load
import de.talvovio.meincongstar.shared.util.html.formatHtml

/**
 * View model for the [ProductChangeOrderConfirmationScreen].
 */
internal class ProductChangeOrderConfirmationViewModel @ViewModelInject constructor(
    private val navController: NavController,
    savedStateHandle: SavedStateHandle,
    customerModel: CustomerRepository,
    contractModel: SelectedContractRepository,
    resources: Resources
) :
    ProductChangeOrderStatusViewModel(savedStateHandle, customerModel, contractModel, resources) {

    // 0: no default icon resource
    override val defaultIconRes: Int
        get() = 0
    override val headlineResId: Int = R.string.product_change_order_confirmation_headline
    /**
     * Read once at construction; stays null if the saved state holds no "product name" entry,
     * which the screen's tracking then replaces with "_".
     */
    private val productName: String? = savedStateHandle["product name"]

    /**
     * Returns the name of the product, which is passed via the "product name" argument.
     */
    fun getProductName(): String? {
        return productName
    }

    /**
     * Navigates to the dashboard.
     */
    fun navigateToDashboard() {
        navController.navigate("/dashboard")
    }

    /**
     * Builds the bullets in a fixed order: order confirmation for the given number, date of the
     * change, then the termination notice.
     */
    override fun createBullets(resources: Resources, msisdn: String): List<BulletItem> {
        val bullet1 = BulletItem(
            titleResId = R.string.product_change_order_status_bullets_confirmation_title,
            iconDrawable = resources.load(R.drawable.ic_product_change_order_status_order_confirmation_bullets_step1),
            description = formatString(
                R.string.product_change_order_status_bullets_order_confirmation_description,
                msisdn
            )
        )

        // If there is no successor contract or it has no start date, formatString receives null as
        // its argument.
        val bullet2 = BulletItem(
            titleResId = R.string.product_change_order_status_bullets_date_title,
            iconDrawable = resources.load(R.drawable.ic_product_change_order_status_bullets_step2),
            description = formatString(
                R.string.product_change_order_status_bullets_date_description,
                getSuccessorContract()?.startDate // the start date of the new product
            )
        )
        // Unlike the first two bullets, this description takes no argument; the termination string
        // resource is run through formatHtml and appended to a new SpannableStringBuilder.
        val bullet3 = BulletItem(
            titleResId = R.string.product_change_order_status_bullets_termination_title,
            iconDrawable = resources.load(R.drawable.ic_product_change_order_status_bullets_step3),
            description = SpannableStringBuilder().append(
                formatHtml(
                    resources.getString(R.string.product_change_order_status_bullets_termination_description),
                    resources
                )
            )
        )
        // The list order matches the step1, step2 and step3 icon resources used above.
        return listOf(bullet1, bullet2, bullet3)
    }

}
