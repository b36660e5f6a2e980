/*
 * Supplies the in-progress variant of the product change order status content to the shared
 * ProductChangeOrderStatusViewModel base through overrides: a headline resource, a default icon
 * value and three bullet items. The saved state, both repositories and the resources are passed to
 * the base unchanged. The bullets combine the phone number handed to createBullets, the successor
 * contract's start date read through getSuccessorContract, and a termination text built from HTML.
 */
package de.talvovio.meincongstar.features.productchange.productchangein

import android.content.res.Resources
import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.features.productchange.orderstatus.ProductChangeOrderStatusViewModel
import de.talvovio.meincongstar.features.productchange.orderstatus.ProductChangeOrderStatusViewModel.BulletItem
import de.talvovio.meincongstar.shared.util.load
import de.talvovio.meincongstar.shared.util.html.formatHtml

/**
 * ViewModel for product change in progress screen.
 */
internal class ProductChangeInProgressViewModel @ViewModelInject constructor(
    savedStateHandle: SavedStateHandle,
    customerModel: CustomerRepository,
    contractModel: SelectedContractRepository,
    resources: Resources
) : ProductChangeOrderStatusViewModel(savedStateHandle, customerModel, contractModel, resources) {

    /**
     * Android never assigns 0 as a resource id, so this supplies no default icon resource.
     */
    override val defaultIconRes: Int
        get() = 0

    override val headlineResId = R.string.product_change_order_status_headline

    /**
     * Builds the three bullets in display order. Throws when the successor contract or its start
     * date is null.
     */
    override fun createBullets(resources: Resources, msisdn: String): List<BulletItem> {
        // The list order is the display order: confirmation with the phone number, then the start
        // date, then the termination notice. Only the first icon uses an in-progress drawable;
        // steps two and three use the shared bullet drawables. The third description is the
        // formatHtml result copied into a SpannableStringBuilder, not a formatString call.
        return listOf(
            BulletItem(
                titleResId = R.string.product_change_order_status_bullets_confirmation_title,
                iconDrawable = resources.load(R.drawable.ic_product_change_order_status_in_progress_bullets_step1),
                description = formatString(
                    R.string.product_change_order_status_bullets_in_progress_description,
                    msisdn
                )
            ),
            BulletItem(
                titleResId = R.string.product_change_order_status_bullets_date_title,
                iconDrawable = resources.load(R.drawable.ic_product_change_order_status_bullets_step2),
                description = formatString(
                    R.string.product_change_order_status_bullets_date_description,
                    getSuccessorContract()!!.startDate!!
                )
            ),
            BulletItem(
                titleResId = R.string.product_change_order_status_bullets_termination_title,
                iconDrawable = resources.load(R.drawable.ic_product_change_order_status_bullets_step3),
                description = SpannableStringBuilder().append(
                    formatHtml(
                        resources.getString(R.string.product_change_order_status_bullets_termination_description),
                        resources
                    )
                )
            )
        )
    }

}
