/*
 * Holds the opt-in state behind OptInActivity: the formatted message text and two LiveEvents that
 * the activity observes. saveConsent writes the consent flag, then the completed flag, and then
 * fires consentSaved. dismissOptIn sets only the completed flag. onOptInAction dispatches between
 * saving and requesting the privacy screen. isOptInCompleted reads the same completed flag back
 * for the activity's onResume check.
 */
package de.talvovio.meincongstar.features.helpandservice.privacy

import android.content.res.Resources
import android.text.Spanned
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.shared.util.BindableField
import de.talvovio.meincongstar.shared.util.html.formatHtml
import timber.log.Timber

class OptInViewModel @ViewModelInject constructor(
    private val systemDataStore: SystemDataStore,
    resources: Resources
) : ViewModel() {

    /** The opt-in's message (OptInActivity's binding), its markup applied. */
    val field = BindableField<Spanned>(formatHtml(resources.getString(R.string.opt_in_text), resources))

    /**
     * Each event is delivered to its observer once rather than replayed, so a rotation does not
     * repeat a finish or a navigation.
     */
    val consentSaved = LiveEvent<Boolean>()
    val privacyRequested = LiveEvent<Boolean>()

    // 0 saves a declined consent, 1 requests the privacy screen
    fun onOptInAction(nextAction: Int) {
        when (nextAction) {
            0 -> saveConsent(false)
            1 -> privacyRequested.value = true
            else -> Timber.e("Unknown or no action received")
        }
    }

    fun dismissOptIn() {
        systemDataStore.setOptInCompleted(true)
    }

    fun saveConsent(isConsent: Boolean) {
        systemDataStore.setConsent(isConsent)
        systemDataStore.setOptInCompleted(true)
        // Fired only after both store writes, so the activity finishes with the flags already
        // saved.
        consentSaved.value = true
    }

    /** OptInActivity's confirm button: the answer is stored as the tracking consent. */
    fun setAccepted(accepted: Boolean) = saveConsent(accepted)

    fun isOptInCompleted(): Boolean {
        return systemDataStore.isOptInCompleted()
    }
}
