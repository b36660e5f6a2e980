/*
 * Supplies the content of the status screen shown while a tariff change is in progress: three
 * buckets for confirmation, change date and termination, each with a title, an icon and a
 * description. State such as contractType, hasSuccessorFlag and successorContract comes from
 * ChangeTariffOrderStatusViewModel. loadBuckets receives the termination date from its caller.
 * This variant tints its first icon and reports 1 as its initial bucket position.
 */
package de.talvovio.meincongstar.features.changetariff

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.shared.util.HtmlHelper
import de.talvovio.meincongstar.shared.util.loadDrawable
import de.talvovio.meincongstar.shared.util.tintDrawable

class ChangeTariffInProgressViewModel @ViewModelInject constructor(
    savedStateHandle: SavedStateHandle,
    customerModel: CustomerRepository,
    contractModel: ContractModel,
    resources: Resources,
) : ChangeTariffOrderStatusViewModel(savedStateHandle, customerModel, contractModel, resources) {

    /**
     * Builds a new list on each call, always with three entries in the order confirmation, date,
     * termination.
     */
    override fun loadBuckets(context: Context, terminationDate: String): List<BucketData> {

        // 1. Confirmation bucket
        val confirmationIcon = loadDrawable(
            context.resources,
            R.drawable.ic_change_tariff_order_status_in_progress_bullets_step1
        ).tintDrawable(
            ChangeTariffResources.getTintColor(contractType, hasSuccessorFlag)
        )

        // The base hands in the current contract's phone number under this name.
        val confirmationDescription = buildBoldText(
            R.string.change_tariff_order_status_bullets_in_progress_description,
            terminationDate
        )

        // 2. Date bucket
        val dateIcon = loadDrawable(
            context.resources,
            R.drawable.ic_change_tariff_order_status_bullets_step2
        )

        // Requires successorContract and its startDateService to be non-null. If either is null,
        // this throws NullPointerException before any bucket is returned.
        val changeDate = successorContract!!.startDateService!!
        // Uses the same base helper as the confirmation description, here filled with the
        // successor's service start date.
        val dateDescription = buildBoldText(
            R.string.change_tariff_order_status_bullets_date_description,
            changeDate
        )

        // 3. Termination bucket
        val terminationIcon = loadDrawable(
            context.resources,
            R.drawable.ic_change_tariff_order_status_bullets_step3
        )

        // Takes no arguments. The HTML string resource is converted by HtmlHelper.fromHtml and
        // copied into a new SpannableStringBuilder.
        val terminationDescription = SpannableStringBuilder()
            .append(
                HtmlHelper.fromHtml(
                    context.getString(R.string.change_tariff_order_status_bullets_termination_description),
                    context
                )
            )

        return listOf(
            BucketData(
                R.string.change_tariff_order_status_bullets_confirmation_title,
                confirmationIcon,
                confirmationDescription
            ),
            BucketData(
                R.string.change_tariff_order_status_bullets_date_title,
                dateIcon,
                dateDescription
            ),
            BucketData(
                R.string.change_tariff_order_status_bullets_termination_title,
                terminationIcon,
                terminationDescription
            ),
        )
    }

    /**
     * A getter that returns 1 on every read, whereas the order confirmation view model uses 0 for
     * the same property.
     */
    override val initialBucketPosition: Int get() = 1
    override val titleResId = R.string.change_tariff_order_status_headline
}
