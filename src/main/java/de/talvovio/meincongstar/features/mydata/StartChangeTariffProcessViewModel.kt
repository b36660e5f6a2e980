package de.talvovio.meincongstar.features.mydata

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.shared.util.BindableField
import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountModel
import de.talvovio.meincongstar.features.changetariff.ChangeTariffActivity
import de.talvovio.meincongstar.features.changetariff.ChangeTariffData
import de.talvovio.meincongstar.features.changetariff.ChangeTariffInProgressActivity
import de.talvovio.meincongstar.features.changetariff.ChangeTariffModel
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.shared.tracking.LegacyTrackedEvents
import de.talvovio.meincongstar.shared.tracking.Tracking
import de.talvovio.meincongstar.shared.ui.customviews.PendingScreenActivity
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.applyDefaults
import de.talvovio.meincongstar.shared.util.bindToContext
import java.lang.ref.WeakReference
import org.threeten.bp.LocalDateTime
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Starts the process in which the user can change the tariff.
 * The tariff change data is loaded from a webservice. Depending on the result,
 * the [ChangeTariffActivity] is started, the in-progress or pending screen is shown,
 * or an error dialog appears explaining why the tariff change is not possible.
 * @param changeBankAccountModel Model to receive the bank data information
 * @param changeTariffModel Holds the data for the change tariff process
 * @param viewAndEventTracking tracks the event
 * @param clock
 * @param externalUrls
 * @param savedStateHandle Saved state of this view model, e.g. the product id
 */
class StartChangeTariffProcessViewModel @ViewModelInject constructor(
	private val changeBankAccountModel: ChangeBankAccountModel,
	private val changeTariffModel: ChangeTariffModel,
	private val viewAndEventTracking: Tracking,
	private val clock: Clock,
	private val externalUrls: ExternalUrls,
	private val savedStateHandle: SavedStateHandle
) : ViewModel() {

	/**
	 * Error dialog displayed to the user
	 */
	private var alertDialog: WeakReference<TalvovioAlertDialog>? = null

	/**
	 * Indicator whether the change tariff webservice is currently being called
	 */
	val inProgress = BindableField(false)

	/**
	 * Starts the activity shown to the user while the change of the
	 * bank account is pending.
	 */
	private fun startPendingScreen(context: Context) {
		val intent = Intent(context, PendingScreenActivity::class.java)
		context.startActivity(intent)
	}

	/**
	 * Starts the [ChangeTariffActivity]
	 * since the checks for the change tariff process have succeeded
	 */
	private fun startChangeTariff(context: Context) {
		val intent = Intent(context, ChangeTariffActivity::class.java)
		// The product id is passed on from the saved state. It is null if that state holds no
		// product id.
		intent.putExtra("productId", savedStateHandle.get<String>("productId"))
		context.startActivity(intent)
	}

	/**
	 * Logs when there is an error when calling
	 * the webservice.
	 * @param throwable the error that was thrown when calling
	 * the webservice.
	 */
	private fun logServiceFailure(throwable: Throwable) {
		viewAndEventTracking.trackEvent(LegacyTrackedEvents.TAP_PRODUCT_CHANGE, "serviceFailed")
		Timber.e(throwable, "failed to load tariff change data!")
	}

	/**
	 * Handles the loaded data
	 */
	private fun handleTariffData(context: Context, data: ChangeTariffData) {
		// Any exception raised while deciding or starting the next screen is logged here rather
		// than allowed to reach the subscriber.
		try {
			val bankData = changeBankAccountModel.bankDataChangeDate()
			// With no bank data change date the bank data counts as not pending. The check uses
			// the injected clock, so a fixed clock gives a fixed result.
			val bankPending = bankData?.C(LocalDateTime.now(clock)) ?: false
			val successor = data.successorContract

			// The order of these branches matters: an existing successor contract wins even over
			// pending bank data, and pending bank data blocks an otherwise allowed change.
			if (!data.isChangeAllowed && successor != null) {
				viewAndEventTracking.trackEvent(LegacyTrackedEvents.TAP_PRODUCT_CHANGE, "inProgress")
				startInProgressActivity(context, successor)
			} else if (bankPending) {
				viewAndEventTracking.trackEvent(LegacyTrackedEvents.TAP_PRODUCT_CHANGE, "bankdataPending")
				startPendingScreen(context)
			} else if (data.isChangeAllowed) {
				viewAndEventTracking.trackEvent(LegacyTrackedEvents.TAP_PRODUCT_CHANGE, "allowed")
				startChangeTariff(context)
			} else if (successor == null) {
				viewAndEventTracking.trackEvent(LegacyTrackedEvents.TAP_PRODUCT_CHANGE, "notAllowed")

				// no information button for these error codes
				val showContactButton: Boolean = when (data.errorCode) {
					// For error codes 3, 4 and 6 the dialog offers no information button. Any
					// other code, including a null one, shows it.
					3, 4, 6 ->
						false
					else ->
						true
				}

				//prepare error message
				val errorMessage = data.errorMessage ?: context.getString(2131886276)

				showErrorDialog(context, errorMessage, showContactButton)
			}
		} catch (throwable: Exception) {
			Timber.e(throwable, "Starting product change process failed.")
		}
	}

	private fun startInProgressActivity(context: Context, request: ChangeTariffData.SuccessorContract) {
		val intent = Intent(context, ChangeTariffInProgressActivity::class.java)
		// The successor contract is handed over as an extra so the in-progress screen can show it.
		intent.putExtra("successor contract", request)
		context.startActivity(intent)
	}

	/**
	 * Shows an error dialog to the user, explaining which error occured when
	 * initiating the change tariff process.
	 * @param showContactButton If true, a button is shown which opens further
	 * information about the tariff change.
	 */
	private fun showErrorDialog(context: Context, message: String, showContactButton: Boolean) {
		// Only one error dialog is kept at a time: a dialog that is still showing is dismissed
		// before the new one replaces the reference.
		if (alertDialog != null && (alertDialog?.get()?.isShowing == true)) {
			alertDialog?.get()?.dismiss()
		}

		val dialogBuilder = TalvovioAlertDialogBuilder(context)
		dialogBuilder.setTitle(context.getString(2131886279))
		dialogBuilder.setMessage(message)
		// A null listener means the positive button only closes the dialog.
		dialogBuilder.setPositiveButton(context.getString(2131886278), null)

		if (showContactButton) {
			dialogBuilder.setNegativeButton(context.getString(2131886277)) {
				val moreInformationUrl = context.getString(2131886281)
				externalUrls.openUrl(context, moreInformationUrl, context.getString(2131886331))
			}
		}

		val dialog = dialogBuilder.create()
		dialog.show()
		this.alertDialog = WeakReference(dialog)
	}

	fun onChangeTariffClicked(context: Context) {
		viewAndEventTracking.trackEvent(LegacyTrackedEvents.TAP_CHANGE_TARIFF)
		loadTariffChangeData(context)
	}

	/**
	 * loads information, needed for the change tariff process,
	 * from the backend webservice.
	 */
	fun loadTariffChangeData(context: Context) {
		// inProgress is set to true when the request is subscribed and back to false when it
		// terminates. Errors are logged before the defaults and context binding are applied, and
		// the result is handled on the main thread.
		changeTariffModel.fetchChangeTariffData().y()
			.l0(Schedulers.io())
			.s { inProgress.setValue(true) }
			.L(AndroidSchedulers.mainThread())
			.t { inProgress.setValue(false) }
			.doOnError { throwable -> logServiceFailure(throwable) }.bindToContext(context).applyDefaults()
			.j0 { tariffChangeData -> handleTariffData(context, tariffChangeData) }
	}
}
