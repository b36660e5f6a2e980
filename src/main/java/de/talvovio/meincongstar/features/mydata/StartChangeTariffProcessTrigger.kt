/*
 * Loads tariff-change data in the background and routes the user to one of four outcomes: the
 * in-progress screen for a successor contract, the pending screen once the stored update-hint time
 * has passed, the tariff-change screen, or an error dialog. The loaded value is written into a
 * bindable field, and routing runs in that field's observer rather than in the subscription
 * itself. The caller's LiveData shows progress while loading, and each outcome, plus a load
 * failure, is tracked as a product-change tap event with its own value.
 */
package de.talvovio.meincongstar.features.mydata

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel
import de.talvovio.meincongstar.features.changetariff.ChangeTariffActivity
import de.talvovio.meincongstar.features.changetariff.ChangeTariffData
import de.talvovio.meincongstar.features.changetariff.ChangeTariffInProgressActivity
import de.talvovio.meincongstar.features.changetariff.ChangeTariffModel
import de.talvovio.meincongstar.injection.Injector
import de.talvovio.meincongstar.shared.tracking.TrackedEvents
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import de.talvovio.meincongstar.shared.ui.customviews.PendingScreenActivity
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.shared.util.BindableField
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.applyDefaults
import de.talvovio.meincongstar.shared.util.bindToContext
import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class StartChangeTariffProcessTrigger(private val context: Context, private val showProgress: MutableLiveData<Boolean>) {

    @Inject
    lateinit var changeBankAccountModel: MarsChangeBankAccountModel
    @Inject
    lateinit var changeTariffModel: ChangeTariffModel
    @Inject
    lateinit var viewAndEventTracking: ViewAndEventTracking
    @Inject
    lateinit var clock: Clock
    @Inject
    lateinit var externalUrls: ExternalUrls

    /**
     * Kept so a new error dialog can first dismiss one that is still showing.
     */
    private var alertDialog: TalvovioAlertDialog? = null
    private val tariffChangeData = BindableField<ChangeTariffData>()

    init {
        // Fields are injected at construction, so they are ready before subscribe or any handler
        // runs.
        Injector.fromContext(context).inject(this)
    }

    fun subscribe() {
        // doOnSubscribe sits after subscribeOn, so it runs on the thread calling subscribe; since
        // it sets a LiveData value, subscribe must be called on the main thread. doOnTerminate
        // runs after observeOn, so progress is hidden on the main thread after both success and
        // error.
        changeTariffModel.loadChangeTariffData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { showProgress.value = true }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { showProgress.value = false }
                .doOnError { this.onError(it) }
                .bindToContext(context)
                .applyDefaults()
                .subscribe { tariffChangeData.value = it }
        (context as? LifecycleOwner)?.let {
            // A context that is a LifecycleOwner gets lifecycle-bound delivery; any other context
            // falls back to observeForever below.
            tariffChangeData.observe(it, Observer<ChangeTariffData> { handleTariffData(it) })
        } ?: let {
            tariffChangeData.observeForever { handleTariffData(it!!) }
        }

    }

    private fun handleTariffData(it: ChangeTariffData) {
        // True only when a timer exists and lies before now, for example a timer yesterday at
        // 10:00 checked today. A null timer gives false.
        val isUpdateHintPending = changeBankAccountModel.getUpdateHintTimer()?.isBefore(
                LocalDateTime.now(clock)
        ) ?: false
        val successorContract = it.successorContract
        // Branch order sets priority: a blocked change with a successor contract wins over a
        // pending bank-data hint, and the hint wins over an allowed change.
        if (!it.allowed && successorContract != null) {
            viewAndEventTracking.trackEventWithValue(
                    TrackedEvents.tapProductChange,
                    "inProgress"
            )
            openSuccessorContract(successorContract)
        } else if (isUpdateHintPending) {
            viewAndEventTracking.trackEventWithValue(
                    TrackedEvents.tapProductChange,
                    "bankdataPending"
            )
            openPendingScreen()
        } else if (it.allowed) {
            viewAndEventTracking.trackEventWithValue(
                    TrackedEvents.tapProductChange,
                    "allowed"
            )
            openChangeTariff(it)
        } else if (successorContract == null) {
            viewAndEventTracking.trackEventWithValue(
                    TrackedEvents.tapProductChange,
                    "notAllowed"
            )
            // error codes 3, 4 and 6 get no "more information" button
            showErrorDialog(it.errorMessage ?: "", it.errorCode !in listOf(3, 4, 6))
        }
    }

    /**
     * Only tracks and logs; hiding the progress is left to doOnTerminate in subscribe.
     */
    private fun onError(it: Throwable) {
        viewAndEventTracking.trackEventWithValue(
                TrackedEvents.tapProductChange,
                "serviceFailed"
        )
        Timber.e(it, "failed to load tariff change data!")
    }

    private fun openChangeTariff(tariffData: ChangeTariffData) {
        val intent = Intent(context, ChangeTariffActivity::class.java)
        // The cast selects the Parcelable putExtra overload, and the extra key must match the one
        // the receiving activity reads.
        intent.putExtra("tariff change data", tariffData as Parcelable)
        context.startActivity(intent)
    }

    private fun openSuccessorContract(successorContract: ChangeTariffData.SuccessorContract) {
        context.startActivity(Intent(context, ChangeTariffInProgressActivity::class.java).apply {
            // The key "successor contract" must match what the in-progress activity reads.
            putExtra("successor contract", successorContract as Parcelable)
        })
    }

    private fun showErrorDialog(message: String, showMoreInfo: Boolean) {
        alertDialog?.apply {
            // Dismissing first means at most one error dialog from this trigger is visible at a
            // time.
            if (isShowing) dismiss()
        }
        val builder = TalvovioAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.change_tariff_error_pop_up_title))
                .setMessage(message)
                .setPositiveButtonText(
                        context.getString(R.string.change_tariff_error_pop_up_positive_button),
                        null
                )
        // The negative button is added only when showMoreInfo is true, so excluded error codes get
        // a single-button dialog.
        if (showMoreInfo) {
            builder.setNegativeButtonText(
                    context.getString(R.string.change_tariff_error_pop_up_negative_button)
            ) {
                externalUrls.buildTitledIntent(
                        context,
                        context.getString(R.string.change_tariff_more_information),
                        context.getString(R.string.change_tariff_title))
            }
        }
        // Stored so the next showErrorDialog call can dismiss it.
        alertDialog = builder.create()
        alertDialog!!.show()
    }

    private fun openPendingScreen() {
        context.startActivity(Intent(context, PendingScreenActivity::class.java))
    }

}
