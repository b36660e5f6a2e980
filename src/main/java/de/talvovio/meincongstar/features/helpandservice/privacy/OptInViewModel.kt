package de.talvovio.meincongstar.features.helpandservice.privacy

import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import timber.log.Timber

class OptInViewModel @ViewModelInject constructor(
    private val systemDataStore: SystemDataStore
) : ViewModel() {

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
        // Marks the opt-in as done without writing any consent value, unlike saveConsent.
        systemDataStore.setOptInCompleted(true)
    }

    fun saveConsent(isConsent: Boolean) {
        systemDataStore.setConsent(isConsent)
        // Completion is written after the consent and before the event, so anything that reacts to
        // the event already sees both values stored.
        systemDataStore.setOptInCompleted(true)
        consentSaved.value = true
    }

    fun isOptInCompleted(): Boolean {
        return systemDataStore.isOptInCompleted()
    }
}
