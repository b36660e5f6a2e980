/*
 * Supplies the order confirmation screen's three buckets for confirmation, change date and
 * termination, built from state held by ChangeTariffOrderStatusViewModel, and reports 0 as the
 * initial bucket position. Unlike the in-progress variant, its first icon is not tinted, and a
 * missing successor start date is passed on as null instead of throwing. openMyData is the exit
 * that the confirmation activity uses for back.
 */
package de.talvovio.meincongstar.features.changetariff

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.SpannableStringBuilder
import androidx.lifecycle.SavedStateHandle
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.features.mydata.MyDataActivity
import de.talvovio.meincongstar.shared.util.HtmlHelper
import de.talvovio.meincongstar.shared.util.loadDrawable

class ChangeTariffOrderConfirmationViewModel @ViewModelInject constructor(
    savedStateHandle: SavedStateHandle,
    customerModel: CustomerRepository,
    contractModel: ContractModel,
    resources: Resources,
) : ChangeTariffOrderStatusViewModel(savedStateHandle, customerModel, contractModel, resources) {

    /**
     * Builds a new list on each call, always with three entries in the order confirmation, change
     * date, termination.
     */
    override fun loadBuckets(context: Context, terminationDate: String): List<BucketData> {

        // 1. Confirmation bucket
        val confirmationIcon = loadDrawable(
            context.resources,
            R.drawable.ic_change_tariff_order_status_order_confirmation_bullets_step1
        )

        // Fills the order confirmation text with the terminationDate handed in by the caller.
        val confirmationDescription = buildBoldText(
            R.string.change_tariff_order_status_bullets_order_confirmation_description,
            terminationDate
        )

        // 2. Change date bucket
        val changeIcon = loadDrawable(
            context.resources,
            R.drawable.ic_change_tariff_order_status_bullets_step2
        )

        // successorContract or its startDateService may be null here, and in that case null is
        // passed to buildBoldText instead of throwing as the in-progress variant does.
        val changeDescription = buildBoldText(
            R.string.change_tariff_order_status_bullets_date_description,
            successorContract?.startDateService
        )

        // 3. Termination bucket
        val terminationIcon = loadDrawable(
            context.resources,
            R.drawable.ic_change_tariff_order_status_bullets_step3
        )

        // Static text: the HTML resource is parsed by HtmlHelper.fromHtml with no date or contract
        // data inserted.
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
                changeIcon,
                changeDescription
            ),
            BucketData(
                R.string.change_tariff_order_status_bullets_termination_title,
                terminationIcon,
                terminationDescription
            ),
        )
    }

    /**
     * If a MyDataActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes every activity
     * above it, dropping this flow's screens. Otherwise a new MyDataActivity is simply started.
     */
    fun openMyData(context: Context) {
        val intent = Intent(context, MyDataActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        context.startActivity(intent)
    }

    override val titleResId = R.string.change_tariff_order_confirmation_headline
    /**
     * Zero here, against 1 in the in-progress view model.
     */
    override val initialBucketPosition = 0
}
