/*
 * Keeps the display state of a balance consumption card as LiveData and fills it from the cached
 * balance stream. Each result first resets every field. If the result carries data, this sets the
 * error label, lets the subclass fill the fields through onConsumptionLoaded, and fires
 * refreshEvent so the view redraws its bar. subscribeToModel must run first; refreshData only
 * starts a reload, and its result arrives through that subscription.
 */
package de.talvovio.meincongstar.features.consumption

import android.content.res.Resources
import androidx.lifecycle.LiveData
import balance.BalanceResponse
import com.hadilq.liveevent.LiveEvent
import androidx.lifecycle.MutableLiveData
import de.talvovio.livedata.combineLatestWithPair
import de.talvovio.livedata.map
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.snow.XmasTimeModel
import de.talvovio.meincongstar.shared.model.BalanceModel
import de.talvovio.meincongstar.shared.model.Resource
import de.talvovio.meincongstar.shared.util.Clock
import kotlin.math.min
import obfuscated.Logger

abstract class BalanceConsumptionViewModel(resources: Resources, private val balanceModel: BalanceModel, contractModel: ContractModel, protected val clock: Clock, xmasTimeModel: XmasTimeModel) : ConsumptionViewModel(resources, contractModel, xmasTimeModel) {
    val totalAmount = MutableLiveData<Long>(null)
    val remainingText =
            MutableLiveData<CharSequence>(null)
    val detailText =
            MutableLiveData<CharSequence>(null)
    val backgroundColor =
            MutableLiveData(R.color.on_background)
    val usagePercent =
            MutableLiveData<Float>(null)
    /**
     * True once either the detail text or the usage percentage is set, so a card with text but no
     * bar still shows the area.
     */
    val showConsumptionArea = detailText.combineLatestWithPair(
            usagePercent,
    ) { sequence, f -> sequence != null || f != null }
    override val title = MutableLiveData<CharSequence>(null)
    val showConsumptionBar: LiveData<Boolean> = usagePercent.map { it != null }
    val refreshEvent = LiveEvent<Boolean>()
    val loading = MutableLiveData(false)
    val footerText = MutableLiveData<CharSequence>(null)

    override fun subscribeToModel() {
        // Clearing first drops any earlier subscription, so calling this again does not deliver
        // each result twice.
        disposables.clear()
        // Stream errors are only logged and leave the fields as they are.
        disposables.add(balanceModel.observeCache().subscribe({ result: Resource<BalanceResponse> ->
            getConsumptionSuccess(result)
        }) { Logger.e(it, "Consumption data couldn't be loaded") })
    }

    override fun refreshData() {
        balanceModel.refresh()
    }

    private fun getConsumptionSuccess(result: Resource<BalanceResponse>) {
        // Because values are reset before the null check, a result without data blanks every field
        // but fires no refreshEvent, so the view does not redraw the bar.
        clearValues()

        // if there is no data, just render nothing.
        if (result.data == null) {
            return
        }

        // if there is an error, show the error
        if (result.hasError) {
            labelText.value = resources.getString(R.string.consumption_refresh_failed)
        } else {
            labelText.value = null
        }

        // show the data
        onConsumptionLoaded(result)

        // show all this stuff
        refreshEvent.value = true
    }

    protected abstract fun onConsumptionLoaded(balanceResponseResource: Resource<BalanceResponse>?)

    /**
     * Usage 30 of total 120 gives 25f; usage 150 of total 100 would give 150 and is capped at
     * 100f.
     */
    fun updateUsage(usage: Int, total: Int) {
        totalAmount.value = total.toLong()
        usagePercent.value = min(usage.toFloat() / total * 100, 100f)
    }

    override fun unsubscribe() {
        super.unsubscribe()
        disposables.clear()
    }

    /**
     * usagePercent is reset here too, so the bar shows no percentage unless updateUsage is
     * called again.
     */
    override fun clearValues() {
        super.clearValues()
        labelText.value = null
        totalAmount.value = null
        usagePercent.value = null
        remainingText.value = null
        detailText.value = null
        backgroundColor.value = R.color.on_background
        title.value = null
    }
}
