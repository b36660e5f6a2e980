/*
 * Builds the text and bucket data for a tariff-change order status screen from three sources: a
 * successor contract read from saved state, the current customer and the current contract. The
 * init block reads the successor contract once and derives the contract type, the homespot flag
 * and the headline and status resource ids from it. Customer emissions feed headlineText through
 * the subclass's titleResId. Contract emissions feed descriptionText and the bucket list.
 * Subclasses supply the title resource, loadBuckets and the initial bucket position, and
 * getBuckets then writes titles and colours into each loaded bucket.
 */
package de.talvovio.meincongstar.features.changetariff

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface.BOLD
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.livedata.mapLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.ChangeTariffData.SuccessorContract
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.shared.domain.Contract
import obfuscated.Customer
import de.talvovio.meincongstar.shared.util.StringFormatter
import de.talvovio.meincongstar.shared.util.asLiveData
import de.talvovio.meincongstar.shared.util.toLiveData
import kotlinx.coroutines.flow.filterNotNull
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * ViewModel for displaying change tariff status view.
 */
abstract class ChangeTariffOrderStatusViewModel(
    savedStateHandle: SavedStateHandle,
    customerModel: CustomerRepository,
    contractModel: ContractModel,
    private val resources: Resources
) : ViewModel() {

    /**
     * Read from the "successor contract" saved-state key. It is null when that key is unset, and
     * the fields below then fall back to defaults.
     */
    val successorContract: SuccessorContract?
    val contractType: ContractType
    val hasSuccessorFlag: Boolean
    val headlineResId: Int
    val statusResId: Int

    init {
        successorContract = savedStateHandle.get("successor contract")
        // With no successor contract, the type is POST_PAID and the flag is false, so the headline
        // and status ids are those for a non-homespot post-paid contract.
        contractType = successorContract?.type ?: ContractType.POST_PAID
        hasSuccessorFlag = successorContract?.isHomespot ?: false
        headlineResId = ChangeTariffResources.getHeadlineResId(contractType, hasSuccessorFlag)
        statusResId = ChangeTariffResources.getStatusResId(contractType)
    }

    /**
     * Null customers are dropped, so the headline mapping only ever formats a real customer.
     */
    private val customerLiveData: LiveData<Customer> = customerModel.observeCustomer().filterNotNull()
        .toLiveData()

    /**
     * The contract is fetched on the IO scheduler and delivered on the main thread. Errors are
     * logged before the stream is turned into LiveData.
     */
    private val contractLiveData: LiveData<Contract> = contractModel.getCurrentContractObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError { logContractError(it) }
        .asLiveData(true)

    /**
     * The formatted customer name becomes the single format argument of the subclass's titleResId
     * string.
     */
    val headlineText: LiveData<String> = customerLiveData.mapLiveData {
        val name = StringFormatter.format(resources, it)
        resources.getString(titleResId, name)
    }

    /**
     * Styled text is built only when the phone number, order date and tariff name are all
     * non-null. For example, a successor contract without an order date yields the plain fallback
     * string.
     */
    val descriptionText: LiveData<CharSequence?> = contractLiveData.mapLiveData {
        val phoneNumber = it?.phoneNumber
        val orderDate = successorContract?.orderDate
        val tariffName = successorContract?.name
        if (phoneNumber != null && orderDate != null && tariffName != null) {
            styleOrderDescription(phoneNumber, orderDate, tariffName)
        } else {
            resources.getString(R.string.change_tariff_order_status_description_fallback)
        }
    }

    val bucketPosition: MutableLiveValue<Int> = MutableLiveValue(initialBucketPosition)

    @get:StringRes
    abstract val titleResId: Int

    protected abstract fun loadBuckets(context: Context, phoneNumber: String): List<BucketData>

    abstract val initialBucketPosition: Int

    /**
     * Maps each contract emission to the subclass's buckets for that phone number. It yields null
     * when there is no contract or no phone number.
     */
    private fun getBucketLiveData(context: Context): LiveData<List<BucketData>?> = contractLiveData.mapLiveData {
        val phoneNumber = it?.phoneNumber
        if (phoneNumber != null) loadBuckets(context, phoneNumber) else null
    }

    /**
     * Each call builds a new LiveData chain. Colours come from the successor's type and homespot
     * flag, and they and the resolved titles are written into every BucketData in place. A null
     * list passes through unchanged.
     */
    fun getBuckets(context: Context): LiveData<List<BucketData>?> = getBucketLiveData(context).mapLiveData { data ->
        val titleBgColor = successorContract?.type.let { type ->
            ContextCompat.getColor(context, ChangeTariffResources.getTitleBgColor(type, hasSuccessorFlag))
        }
        val textColor = ContextCompat.getColor(context, ChangeTariffResources.getTextColor(successorContract?.type))
        data.orEmpty().forEach {
            it.title = resources.getString(it.titleResId)
            it.titleBgColor = titleBgColor
            it.textColor = textColor
        }
        data
    }

    /**
     * Returns null when boldText is null. Otherwise it formats res with boldText and bolds only
     * the first occurrence of boldText in the result.
     */
    protected fun buildBoldText(@StringRes res: Int, boldText: String?): CharSequence? {
        boldText ?: return null
        val c = resources.getString(res, boldText)
        return SpannableStringBuilder().apply {
            append(c)
            c.indexOf(boldText).let { i ->
                setSpan(StyleSpan(BOLD), i, i + boldText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Bolds the first occurrence of the phone number and of the tariff name in the formatted
     * description. The order date stays plain.
     */
    private fun styleOrderDescription(
            phoneNumber: String,
            orderDate: String,
            tariffName: String
    ): SpannableStringBuilder {
        val c = resources.getString(R.string.change_tariff_order_status_description,
                phoneNumber, orderDate, tariffName)
        return SpannableStringBuilder().apply {
            append(c)
            val phoneNumberIndex = c.indexOf(phoneNumber)
            val tariffNameIndex = c.indexOf(tariffName)
            setSpan(StyleSpan(BOLD), phoneNumberIndex, phoneNumberIndex + phoneNumber.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(BOLD), tariffNameIndex, tariffNameIndex + tariffName.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The first three fields are fixed at construction. Title and the two colours are mutable and
     * filled in by getBuckets, and until then they stay null and 0.
     */
    data class BucketData(
            @StringRes val titleResId: Int,
            val icon: Drawable?,
            val description: CharSequence? = null,
            var title: String? = null,
            var titleBgColor: Int = 0,
            var textColor: Int = 0
    )

    /**
     * Both helpers log the throwable at error level through Timber.
     */
    companion object {
        private fun logCustomerError(err: Throwable) = Timber.e(err, "Could not get customer data from CustomerModel")
        private fun logContractError(err: Throwable) = Timber.e(err, "Could not get contract data from ContractModel")
    }

}
