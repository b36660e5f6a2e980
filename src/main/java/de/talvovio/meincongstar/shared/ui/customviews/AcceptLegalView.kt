/*
 * Shows the legal acceptance block from AcceptLegalBinding and turns the actions of an
 * AcceptLegalViewModel into in-app navigation or browser openings. Fields are injected and the
 * binding is inflated when the view is built. Nothing reacts until setViewmodel links the binding
 * to the hosting activity and subscribes to nextViewActions, whose actions then go to
 * handleNextViewAction. The two web links are tracked before the browser opens.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.customviews.AcceptLegalViewModel.NextViewAction
import de.talvovio.meincongstar.shared.util.ActivityLookup
import de.talvovio.injection.Injector as AppInjector
import de.talvovio.meincongstar.shared.util.ExternalUrls
import javax.inject.Inject
import databinding.AcceptLegalBinding

class AcceptLegalView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    @Inject
    lateinit var externalUrls: ExternalUrls

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var navController: NavController

    val binding: AcceptLegalBinding

    init {
        // Injection runs before inflation so that the lateinit fields are set first.
        AppInjector.get().inject(this)
        // The inflated layout is attached directly to this ConstraintLayout, because attachToRoot
        // is true.
        binding = AcceptLegalBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun handleNextViewAction(action: NextViewAction) {
        when (action) {
            // Privacy is an in-app route and sends no tracking event, unlike the two web links
            // below.
            NextViewAction.NAVIGATE_TO_PRIVACY -> {
                navController.navigate("privacy")
            }
            NextViewAction.OPEN_TERMS_AND_POLICY -> {
                context.getString(R.string.agb_tw_url).let {
                    trackLinkClick("AGB", it)
                    externalUrls.openInBrowser(context, context.getString(R.string.agb_tw_url), context.getString(R.string.legal_agb))
                }
            }
            NextViewAction.OPEN_WITHDRAWAL -> {
                context.getString(R.string.withdrawal_tw_url).let {
                    trackLinkClick("Widerrufsrecht", it)
                    externalUrls.openInBrowser(context, context.getString(R.string.withdrawal_tw_url), context.getString(R.string.legal_withdrawal))
                }
            }
        }
    }

    private fun trackLinkClick(featureName: String, locationUrl: String) {
        // The label is "Linkverweis: " plus the feature name, and the target is cut to its first
        // 100 characters, so a 150-character URL is sent as its first 100.
        tracking.trackEvent(
                "navigation",
                TrackingEventType.Action,
                "Linkverweis: $featureName",
                mapOf(
                        "typ" to "interner Webverweis",
                        "ziel" to locationUrl.take(100)
                )
        )
    }

    fun setViewmodel(acceptLegalViewModel: AcceptLegalViewModel) {
        binding.viewmodel = acceptLegalViewModel
        binding.lifecycleOwner = ActivityLookup.findActivity(this)

        // If no activity is found, no observer is registered and nothing reacts to the model's
        // actions.
        binding.lifecycleOwner?.let {
            acceptLegalViewModel.nextViewActions.observe(it) { action -> handleNextViewAction(action) }
        }
    }
}
