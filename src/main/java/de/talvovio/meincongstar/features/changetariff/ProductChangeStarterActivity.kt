/*
 * Works as an entry screen for a tariff change. It shows a loading layout, asks the view model for
 * change-tariff data each time it starts, and acts on the UiEvent values it emits. An event
 * carrying an intent starts that activity and closes this one, while an idle event only closes it.
 * A not-allowed event shows an error dialog: OK closes the screen, and an optional more-info
 * button records a tracking event, then lets the view model open more information.
 */
package de.talvovio.meincongstar.features.changetariff

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import databinding.ActivityDeeplinkBinding
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog as AppAlertDialog
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.ProductChangeStarterViewModel.UiEvent
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder

class ProductChangeStarterActivity : BaseActivity() {
    val viewModel: ProductChangeStarterViewModel by viewModels()
    /**
     * Holds the current error dialog so that a new error replaces the one on screen instead of
     * stacking a second dialog on top of it.
     */
    private var dialog: AppAlertDialog? = null

    private fun handleViewState(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.StartActivityAndFinish -> {
                // Start MarsActivity
                startActivity(uiEvent.intent)

                // Finishing here takes this screen off the back stack, so pressing back in the
                // started activity does not return to it.
                finish()
            }
            is UiEvent.ShowTariffChangeNotAllowed -> {
                showErrorDialog(
                    uiEvent.message,
                    uiEvent.showNegativeButton
                )
            }
            is UiEvent.Idle -> {
                // An idle event has nothing to show, so the screen closes.
                finish()
            }
        }
    }

    private fun showErrorDialog(message: String, showNegativeButton: Boolean) {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }

        val dialogBuilder = TalvovioAlertDialogBuilder(this)
            .setTitle(getString(R.string.change_tariff_error_pop_up_title))
            .setMessage(message)
            .setPositiveButton(getString(R.string.change_tariff_error_pop_up_positive_button)) {
                onErrorOkClicked() }

        // The more-info button is added only when the event asks for it; otherwise OK is the only
        // way out.
        if (showNegativeButton) {
            dialogBuilder.setNegativeButton(getString(R.string.change_tariff_error_pop_up_negative_button)) {
                onErrorMoreInfoClicked()
            }
        }

        dialog = dialogBuilder.create()

        dialog!!.show()
    }

    private fun onErrorOkClicked() {
        finish()
    }

    /**
     * Records a navigation event whose target is formatted from the more-information string, and
     * only then hands off to the view model.
     */
    private fun onErrorMoreInfoClicked() {
        // Tracking: navigation, interner Webverweis, Weitere Infos
        tracker.trackEvent(
            "navigation",
            TrackingEventType.Action,
            "Linkverweis: Weitere Infos",
            mapOf(
                "typ" to "interner Webverweis",
                "ziel" to tracker.formatLinkTarget(getString(R.string.change_tariff_more_information))
            )
        )
        viewModel.openMoreInformation(this@ProductChangeStarterActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDeeplinkBinding.setContentView(this, R.layout.activity_deeplink)
        binding.lifecycleOwner = this
        // The layout is bound only to the view model's loading state, not to the whole view model.
        binding.viewModel = viewModel.loading

        // Orientation is locked to portrait on every Android version except 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        viewModel.events.observe(this, Observer {
            handleViewState(it)
        })
    }

    override fun onStart() {
        super.onStart()

        // Because the fetch runs in onStart, it repeats each time the activity becomes visible
        // again, not only on first creation.
        viewModel.fetchChangeTariffData(this@ProductChangeStarterActivity)
    }
}
