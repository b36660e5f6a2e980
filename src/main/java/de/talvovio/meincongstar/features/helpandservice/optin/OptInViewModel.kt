package de.talvovio.meincongstar.features.helpandservice.optin

import android.content.res.Resources

import androidx.lifecycle.ViewModel

import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.UserPushModel

import obfuscated.Logger

class OptInViewModel @ViewModelInject constructor(
    private val optInModel: OptInModel,
    private val userPushModel: UserPushModel,
    resources: Resources
) : ViewModel() {

    /**
     * Triggered if the user selected either tracking opt-in or opt-out.
     */
    val consentSaved = LiveEvent<Boolean>()

    /**
     * The headline text to display.
     */
    val headline: String = resources.getString(
        if (optInModel.privacyPolicyUpdated.value) {
            R.string.opt_in_updated_policy_headline
        } else {
            R.string.opt_in_headline
        }
    )

    /**
     * Triggered if the user selected the supported action.
     */
    val actionCompleted = LiveEvent<Boolean>()

    /**
     * User selected a button with the given [action] id.
     */
    fun onActionSelected(action: Int) {
        // Action 0 is the only action handled, and every other id is just logged.
        when (action) {
            0 -> actionCompleted.value = true
            else -> Logger.log("Unknown or no action received")
        }
    }

    /**
     * Save the customers consent.
     */
    fun saveConsent(consent: Boolean) {
        // The order matters: consent is stored before recordPolicySeen, and recordPolicySeen then
        // resets eventTracking.
        optInModel.optInAnswered.value = consent
        userPushModel.setMarketingPermission(consent)
        optInModel.recordPolicySeen()
        // Fires only after the policy date has been recorded.
        consentSaved.value = true
    }
}
