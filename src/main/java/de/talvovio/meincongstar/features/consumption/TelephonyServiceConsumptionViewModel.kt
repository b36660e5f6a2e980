package de.talvovio.meincongstar.features.consumption

import android.app.Application
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.consumption.mars.ConsumptionResponse
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.shared.util.BubbleTextFactory
import de.talvovio.meincongstar.shared.util.Clock
import resource.Resource
import timber.log.Timber
import kotlin.math.min

/**
 * Base view model holding the consumption state shared by the telephony service consumption screens.
 */
abstract class TelephonyServiceConsumptionViewModel(
    application: Application,
    private val consumptionModel: ConsumptionModel,
    contractModel: ContractModel,
    protected val clock: Clock
) : ConsumptionViewModel(application, contractModel) {

    /**
     * Total volume as last passed to updateUsage; null until a result has been applied and cleared
     * again by resetState.
     */
    val usedVolume: MutableLiveValue<Long?> = MutableLiveValue(null)

    val errorMessage: MutableLiveValue<CharSequence?> = MutableLiveValue(null)

    val consumptionText: MutableLiveValue<CharSequence?> = MutableLiveValue(null)

    /**
     * Starts white, the same colour resetState restores, so the text never shows without a colour.
     */
    val textColor: MutableLiveValue<Int?> = MutableLiveValue(R.color.text_color_white)

    /**
     *  nullable because the consumption bar is only displayed while a percentage is set
     */
    val usagePercent: MutableLiveValue<Float?> = MutableLiveValue(null)

    override val consumptionInfo: MutableLiveValue<CharSequence?> = MutableLiveValue(null)

    /*
    * Whether the consumption bar is shown, i.e. whether a usage percentage is set
    */
    val consumptionBarVisible: LiveData<Boolean?> = usagePercent.map { it != null }

    /*
    * Event will be set after the consumption result has been applied
    */
    val dataLoaded = LiveEvent<Boolean>()

    @get:StringRes
    abstract val unlimitedTextRes: Int

    @get:StringRes
    abstract val limitedTextRes: Int

    @get:StringRes
    abstract val defaultTextRes: Int

    @CallSuper
    override fun loadConsumption() {
        // Stored in subscriptions() so clearSubscriptions disposes it; an error is only logged and
        // leaves the current state as it is.
        subscriptions().add(
            consumptionModel.consumptionObservable().subscribe(
                { handleResult(it) },
                { Timber.e(it, "Consumption couldn't be load") }
            )
        )
    }

    @CallSuper
    override fun refreshConsumption() {
        consumptionModel.refresh()
    }

    private fun handleResult(result: Resource<ConsumptionResponse>) {
        // Cleared first so values from an earlier result never outlive a new one, even when the
        // new result carries no data.
        resetState()

        // Without data the screen stays reset and dataLoaded does not fire.
        result.a() ?: return

        // Data can come with the refresh-failed flag set; the data is still applied and only the
        // error text is added.
        baseErrorMessage().value = if (result.d()) {
            application.getString(R.string.consumption_refresh_failed)
        } else {
            null
        }
        applyResult(result)
        // Fires only after applyResult, so observers see the updated values.
        dataLoaded.value = true
    }

    protected abstract fun applyResult(result: Resource<ConsumptionResponse>)

    /**
     * Updates the consumption text and its color.
     * The value is used as placeholder for the text in the resource.
     *
     * If withUsageUntilBelowModem is set, the unlimited text is used; otherwise, if data is greater
     * than 0, the limited text including data is used, else the default text.
     * The text color marks the limit as exceeded if data is at least 1 and less than textId.
     */
    private fun updateConsumptionText(
        textId: Int,
        data: Int,
        withUsageUntilBelowModem: Boolean
    ) {
        // The unlimited flag wins over data, so showConsumptionIfUnlimited(res, true) never shows
        // the limited text.
        val text = if (withUsageUntilBelowModem) {
            BubbleTextFactory.create(context(), unlimitedTextRes, textId)
        } else if (data > 0) {
            BubbleTextFactory.create(context(), limitedTextRes, textId, data)
        } else {
            BubbleTextFactory.create(context(), defaultTextRes, textId)
        }
        consumptionText.value = text
        // The colour compares data with the resource id textId, not with a volume; data 0 always
        // stays white.
        textColor.value =
            if (data >= 1 && data < textId)
                R.color.limit_exceeded
            else
                R.color.text_color_white
    }

    /**
     * Shows the default consumption text
     */
    fun showConsumption(dataRes: Int) {
        // Passing data 0 always picks the default text and white colour.
        updateConsumptionText(dataRes, 0, false)
    }

    /**
     * Shows the limited consumption text if usageUntilBelowModem is greater than 0,
     * else the default consumption text
     */
    fun showConsumptionWithLimit(dataRes: Int, usageUntilBelowModem: Int) {
        updateConsumptionText(dataRes, usageUntilBelowModem, false)
    }

    /**
     * Shows the text for unlimited volume if unlimited is set, else the default consumption text
     */
    fun showConsumptionIfUnlimited(dataRes: Int, unlimited: Boolean) {
        updateConsumptionText(dataRes, 0, unlimited)
    }

    /**
     * Updates the consumption bar, the percentage is capped at 100
     * @param totalData          total volume
     * @param usageUntilBelowModem volume the percentage of totalData is computed from
     */
    fun updateUsage(totalData: Int, usageUntilBelowModem: Int) {
        usedVolume.value = totalData.toLong()

        // Example: total 2000 and usage 500 give 25f; usage 3000 gives 150, capped to 100f. A
        // total of 0 makes the division by zero yield infinity or NaN, not an exception.
        usagePercent.value =
            min((usageUntilBelowModem.toFloat() / totalData) * 100, 100f).toFloat()
    }

    @CallSuper
    override fun clearSubscriptions() {
        super.clearSubscriptions()
        // Runs after super so the consumption subscription added in loadConsumption is dropped as
        // well.
        subscriptions().clear()
    }

    @CallSuper
    override fun resetState() {
        super.resetState()

        // usagePercent is reset as well, so the consumption bar is hidden until a new percentage is
        // set.
        baseErrorMessage().value = null
        usedVolume.value = null
        usagePercent.value = null
        errorMessage.value = null
        consumptionText.value = null
        textColor.value = R.color.text_color_white
        consumptionInfo.value = null
    }

}
