package de.talvovio.meincongstar.features.productchange.productchangein

import android.content.res.Resources
import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.main.CustomerModel
import de.talvovio.meincongstar.features.productchange.configurator.ProductChangeConfigurator
import de.talvovio.meincongstar.features.productchange.orderstatus.ProductChangeOrderStatusViewModel
import de.talvovio.meincongstar.shared.util.DrawableLoader
import de.talvovio.meincongstar.shared.util.html.HtmlFormatter2

/**
 * ViewModel for product change in progress screen.
 */
class ProductChangeInProgressViewModel @ViewModelInject constructor(
    savedStateHandle: SavedStateHandle,
    customerModel: CustomerModel,
    contractModel: ContractModel,
    resources: Resources
) : ProductChangeOrderStatusViewModel(savedStateHandle, customerModel, contractModel, resources) {

    /**
     * This screen belongs to step 1 of the order status sequence.
     */
    override val step: Int
        get() = 1

    override val headlineRes = R.string.product_change_order_status_headline

    /**
     * Builds the three bullets in display order. Throws when msisdn is null, or when
     * successorContract or its startDateService is null.
     */
    override fun createBullets(resources: Resources, msisdn: String?): List<BulletItem2> {
        // The first bullet layers the step 1 icon with the drawable for the current tariff and
        // option.
        return listOf(
            BulletItem2(
                titleRes = R.string.product_change_order_status_bullets_confirmation_title,
                icon = DrawableLoader.layered(
                    DrawableLoader.load(
                        resources,
                        R.drawable.ic_product_change_order_status_in_progress_bullets_step1
                    ),
                    ProductChangeConfigurator.getDrawable(
                        resources,
                        tariff,
                        option
                    )
                ),
                description = formatText(
                    R.string.product_change_order_status_bullets_in_progress_description,
                    msisdn!!
                )
            ),
            BulletItem2(
                titleRes = R.string.product_change_order_status_bullets_date_title,
                icon = DrawableLoader.load(
                    resources,
                    R.drawable.ic_product_change_order_status_bullets_step2
                ),
                description = formatText(
                    R.string.product_change_order_status_bullets_date_description,
                    successorContract!!.startDateService!!
                )
            ),
            BulletItem2(
                titleRes = R.string.product_change_order_status_bullets_termination_title,
                icon = DrawableLoader.load(
                    resources,
                    R.drawable.ic_product_change_order_status_bullets_step3
                ),
                description = SpannableStringBuilder().append(
                    HtmlFormatter2.format(
                        html = resources.getString(R.string.product_change_order_status_bullets_termination_description),
                        resources = resources
                    )
                )
            )
        )
    }

}
