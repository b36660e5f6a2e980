/*
 * Decides where the tutorial's two buttons lead and which labels they show, based on whether the
 * user is authenticated, and tracks an event for each click. When logged in, the primary button is
 * the existing-customer path and the secondary one creates a customer; when logged out, the two
 * are swapped. Each click posts a NextStepEvent that the activity observes. An existing customer
 * goes to confirm when authenticated and to the login mismatch path otherwise, while
 * create-customer always leads to NAVIGATE_TO_CREATE_CUSTOMER.
 */
package de.talvovio.meincongstar.features.activatesim

import android.content.res.Resources

import androidx.lifecycle.ViewModel

import de.talvovio.meincongstar.core.tracking.Tracking

import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.R
import obfuscated.ContractCache
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.features.activatesim.AddSimCardScreen
import de.talvovio.meincongstar.shared.tracking.TrackingEventType

class AddSimCardTutorialViewModel @ViewModelInject constructor(
    private val authModel: AuthModel,
    private val contractModel: ContractCache,
    private val viewAndEventTracking: Tracking,
    private val resources: Resources
) : ViewModel() {

    /**
     * A one-shot event stream, so a navigation step is not handed again to an observer that has
     * already received it.
     */
    val nextStepEvents = LiveEvent<NextStepEvent>()

    /**
     * Screen parameters from AddSimCardScreen are merged with two fixed keys. With Kotlin's map
     * plus, the fixed values replace any same-named keys from the left side. A missing contract
     * state is passed on as null.
     */
    private fun buildTrackingParams(typ: String): Map<String, Any> {
        return AddSimCardScreen.trackingParameters(contractModel.state.value?.value, viewAndEventTracking) + mapOf(
            "mnpin" to "0",
            "typ" to typ
        )
    }

    /**
     * description is a string resource id, resolved here to the text sent with the event.
     */
    private fun trackAction(typ: String, description: Int) {
        viewAndEventTracking.trackEvent(
            "simkarte_aktivieren", TrackingEventType.Action, resources.getString(description),
            buildTrackingParams(typ)
        )
    }

    fun onPrimaryClicked() {
        // Example: logged out, primary leads to onCreateCustomerClicked, which tracks "nicht
        // eingeloggt" with the create-customer label and posts NAVIGATE_TO_CREATE_CUSTOMER.
        if (authModel.isAuthenticated) {
            onExistingCustomerClicked()
        } else {
            onCreateCustomerClicked()
        }
    }

    /**
     * Must stay in step with onPrimaryClicked so the label matches the action.
     */
    fun getPrimaryTextRes() =
        if (authModel.isAuthenticated) {
            R.string.add_sim_card_tutorial_logged_in_existing_customer_btn
        } else {
            R.string.add_sim_card_tutorial_create_customer_btn
        }

    fun onSecondaryClicked() {
        if (authModel.isAuthenticated) {
            onCreateCustomerClicked()
        } else {
            onExistingCustomerClicked()
        }
    }

    /**
     * Mirrors onSecondaryClicked in the same way.
     */
    fun getSecondaryTextRes() =
        if (authModel.isAuthenticated) {
            R.string.add_sim_card_tutorial_logged_in_create_customer_btn
        } else {
            R.string.add_sim_card_tutorial_existing_customer_btn
        }

    private fun onExistingCustomerClicked() {
        // The label resource chosen here matches the text the clicked button showed.
        trackAction(
            "bestehendes Benutzerkonto",
            if (authModel.isAuthenticated) {
                R.string.add_sim_card_tutorial_logged_in_existing_customer_btn
            } else {
                R.string.add_sim_card_tutorial_existing_customer_btn
            }
        )
        if (authModel.isAuthenticated) {
            nextStepEvents.postValue(NextStepEvent.NAVIGATE_TO_CONFIRM)
        } else {
            nextStepEvents.postValue(NextStepEvent.NAVIGATE_TO_LOGIN)
        }
    }

    private fun onCreateCustomerClicked() {
        trackAction(
            "nicht eingeloggt",
            if (authModel.isAuthenticated) {
                R.string.add_sim_card_tutorial_logged_in_create_customer_btn
            } else {
                R.string.add_sim_card_tutorial_create_customer_btn
            }
        )
        // Posted regardless of authentication.
        nextStepEvents.postValue(NextStepEvent.NAVIGATE_TO_CREATE_CUSTOMER)
    }

    /**
     * Starts the logout; nothing here waits for it to finish.
     */
    fun onMismatchConfirmed() {
        authModel
            .logout()
            .subscribe()
    }

    /**
     * Dismissing leaves the state untouched, and the user stays on the tutorial.
     */
    @Suppress("EmptyFunctionBlock")
    fun onMismatchDismissed() {
        // no-op
    }

    enum class NextStepEvent {
        NAVIGATE_TO_CREATE_CUSTOMER,
        NAVIGATE_TO_CONFIRM,
        NAVIGATE_TO_LOGIN
    }
}
