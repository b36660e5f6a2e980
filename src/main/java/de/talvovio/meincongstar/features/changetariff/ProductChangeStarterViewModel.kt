/*
 * Decides which screen a user starting a product change gets after tariff change data loads: an
 * in-progress screen, a pending screen for a running bank account change, the tariff change
 * itself, or a not-allowed dialog. fetchChangeTariffData runs the load on the IO scheduler and
 * hands success to startProductChange, which picks exactly one branch. A failed load is tracked
 * and logged, then turned into Idle. Every outcome leaves through events as a UiEvent for the view
 * to act on, while loading mirrors progress. The fetch lives in subscriptions, which is cleared
 * when a new fetch starts and when the view model is cleared.
 */
package de.talvovio.meincongstar.features.changetariff

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.customviews.PendingScreenActivity
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.addToComposite
import de.talvovio.meincongstar.shared.util.withProgress as finishLoading
import de.talvovio.meincongstar.shared.util.withLoadingDialog
import rx.android.schedulers.AndroidSchedulers
import org.threeten.bp.LocalDateTime
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackView

/**
 * This is a view-model which handles the logic before the user can choose a new product.
 *
 * * in case the user is currently changing their bank account this process gets canceled and the user is shown a pending screen
 * * the user gets told informations and possible restrictions about changing their product. see [openMoreInformation]
 *
 * Opens [ChangeTariffActivity] when a tariff change is allowed.
 */
class ProductChangeStarterViewModel @ViewModelInject constructor(
    private val changeBankAccountModel: MarsChangeBankAccountModel,
    private val changeTariffModel: ChangeTariffModel,
    private val viewAndEventTracking: Tracking,
    private val clock: Clock,
    private val externalUrls: ExternalUrls,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Holds the running fetch; cleared before each new fetch and in onCleared, so at most one load
     * is active and none outlives the view model.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * One-off UI outcomes; each value set here is a navigation request, a dialog request, or Idle
     * after a failed start.
     */
    val events = com.hadilq.liveevent.LiveEvent<UiEvent>()

    /**
     * Starts false; written by the progress helper in fetchChangeTariffData and reset in
     * handleLoadedData.
     */
    val loading = MutableLiveValue(false)

    /**
     * states the view can handle
     */
    sealed class UiEvent {
        // Posted only after a failed load, so the view can leave its waiting state without
        // navigating.
        object Idle : UiEvent()
        // Used for all three navigation outcomes: the in-progress screen, the pending screen and
        // the tariff change screen.
        data class StartActivityAndFinish(val intent: Intent) : UiEvent()
        data class ShowTariffChangeNotAllowed(val message: String, val showNegativeButton: Boolean) : UiEvent()
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes a pending fetch so its callbacks cannot post events after the view model is
        // gone.
        subscriptions.clear()
    }

    /**
     * Opens the more-information page in the browser, titled with the change tariff title; no
     * tracking and no state change.
     */
    fun openMoreInformation(context: Context) {
        val moreInformationUrl = context.getString(R.string.change_tariff_more_information)
        externalUrls.openInBrowser(context, moreInformationUrl, context.getString(R.string.change_tariff_title))
    }

    fun fetchChangeTariffData(activity: Context) {
        // Drops any earlier subscription first, so a repeated call cancels the previous load
        // instead of delivering two results.
        subscriptions.clear()

        // doOnError runs before the subscriber's error callback, so a failure is first tracked and
        // logged in onLoadError and only then turned into Idle by handleStartError.
        changeTariffModel.fetchChangeTariffData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onLoadError(it) }
            .withLoadingDialog(activity)
            .finishLoading(loading)
            .subscribe(
                { changeTariffData ->
                    handleLoadedData(activity, changeTariffData)
                },
                { throwable ->
                    handleStartError(throwable)
                }

            ).addToComposite(subscriptions)
    }

    private fun handleLoadedData(context: Context, changeTariffData: ChangeTariffData) {
        // Resets loading before branching, so it is false even if startProductChange hits an
        // exception and only logs it.
        this.loading.value = false
        startProductChange(context, changeTariffData)
    }

    private fun handleStartError(throwable: Throwable) {
        Timber.e(throwable, "Error while starting product change")
        events.setValue(UiEvent.Idle)
    }

    private fun onLoadError(throwable: Throwable) {
        // Sends a technical failure event with a fixed error code of -1; a throwable without a
        // message gives the text null through toString.
        viewAndEventTracking.trackEvent(
            "tarifwechsel",
            TrackingEventType.TechnicalFailure,
            "Aufruf Tarif",
            mapOf(
                "fehlercode" to "-1",
                "fehlerbeschreibung" to throwable.message.toString()
            )
        )
        Timber.e(throwable, "failed to load tariff change data!")
    }

    /**
     * Branch order matters: a running successor contract wins, then a pending bank account change,
     * then an allowed change, then the not-allowed dialog. E.g. tariffChangeAllowed false with
     * successor null while a bank change is pending shows the pending screen, not the dialog. Any
     * exception is only logged, so no event is posted.
     */
    private fun startProductChange(context: Context, changeTariffData: ChangeTariffData) {
        try {
            val changeDate = changeBankAccountModel.updateHintTimer
            // Pending only when updateHintTimer is set and strictly later than the clock's now; a
            // null timer or one in the past counts as no pending change.
            val isBankAccountChangePending = changeDate?.isAfter(LocalDateTime.now(clock)) == true

            val successor = changeTariffData.successorContract
            when {
                changeTariffData.tariffChangeAllowed
                    .not() && successor != null -> {
                    handleTariffChangeRunning(context, successor)
                }
                isBankAccountChangePending -> {
                    handleBankAccountChangePending(context)
                }
                changeTariffData.tariffChangeAllowed -> openChangeTariff(context)
                // Reached only when tariffChangeAllowed is false, because the allowed case matched
                // on the line above.
                successor == null -> showTariffChangeNotAllowed(changeTariffData, context)
                else -> {
                    // ignore
                }
            }
        } catch (exception: Exception) {

            Timber.e(exception, "Starting product change process failed.")
        }
    }

    private fun handleBankAccountChangePending(context: Context) {

        // Tracks the refusal as a process failure before showing the pending screen.
        viewAndEventTracking.trackEvent(
            "tarifwechsel",
            TrackingEventType.ProcessFailure,
            "Fehler: Bankdaten-Umstellung laufend",
            mapOf("ablehngrund" to "Fehler: Bankdaten-Umstellung laufend")
        )
        showPendingScreen(context)
    }

    private fun showPendingScreen(context: Context) {
        // Tracks the pending screen as a view, then asks the view to open PendingScreenActivity.
        viewAndEventTracking.trackView(
            "Tarifwechsel",
            "Ihre Bankdaten werden geprüft"
        )
        val intent = Intent(context, PendingScreenActivity::class.java)
        events.setValue(UiEvent.StartActivityAndFinish(intent))
    }

    private fun handleTariffChangeRunning(context: Context, successor: ChangeTariffData.SuccessorContract) {

        viewAndEventTracking.trackEvent(
            "tarifwechsel",
            TrackingEventType.ProcessFailure,
            "Fehler: bereits Tarifwechsel laufend",
            mapOf("ablehngrund" to "Fehler: bereits Tarifwechsel laufend")
        )

        openChangeTariffInProgress(context, successor)
    }

    private fun openChangeTariffInProgress(context: Context, successor: ChangeTariffData.SuccessorContract) {
        val intent = Intent(context, ChangeTariffInProgressActivity::class.java)
        // The successor contract is passed under the key successor contract.
        intent.putExtra("successor contract", successor)
        events.setValue(UiEvent.StartActivityAndFinish(intent))
    }

    private fun showTariffChangeNotAllowed(changeTariffData: ChangeTariffData, context: Context) {

        viewAndEventTracking.trackEvent(
            "tarifwechsel",
            TrackingEventType.ProcessFailure,
            "Fehler: Tarifwechsel nicht erlaubt",
            mapOf("ablehngrund" to "Fehler: Tarifwechsel nicht erlaubt")
        )

        // Result codes 3, 4 and 6 hide the negative button; any other code keeps it.
        val showNegativeButton = when (changeTariffData.resultCode) {
            3, 4, 6 -> false
            else -> true
        }
        events.setValue(
            UiEvent.ShowTariffChangeNotAllowed(
                message = changeTariffData.resultMessage
                    ?: context.getString(R.string.change_tariff_error_pop_up_message),
                showNegativeButton = showNegativeButton
            )
        )
    }

    private fun openChangeTariff(context: Context) {
        val intent = Intent(context, ChangeTariffActivity::class.java).also {
            // Forwards productId from the saved state as is, so a missing entry becomes a null
            // extra; optionIds is added only when present.
            it.putExtra("productId", savedStateHandle.get<String>("productId"))

            val optionsIds = savedStateHandle.get<ArrayList<String>>("optionIds")
            if (optionsIds != null) {
                it.putStringArrayListExtra("optionIds", optionsIds)
            }
        }
        events.setValue(UiEvent.StartActivityAndFinish(intent))
    }

    companion object {
        /**
         * Track a navigation interaction.
         */
        fun trackNavigation(tracking: Tracking, scenario: String) {
            val linkName = "Produktverwaltung: Tarifwechsel"
            val destination = "Tarifwechsel"
            tracking.trackEvent(
                "navigation",
                TrackingEventType.Action,
                linkName,
                mapOf(
                    "szenario" to scenario,
                    "typ" to "interner Appverweis",
                    "ziel" to destination
                )
            )
        }
    }
}
