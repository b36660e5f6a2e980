/*
 * Holds the order and identification data for the POSTIDENT legitimation screen and sends
 * navigation requests as single-delivery events. The order info is read from the saved state when
 * the view model is built, and the values derived from it stay fixed afterwards. Each request
 * method, and a successful clipboard copy, pushes one NextAction into nextActionEvents, which the
 * activity observes and acts on.
 */
package de.talvovio.meincongstar.features.activatesim.startlegitimation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus
import de.talvovio.meincongstar.core.models.oauth.AuthModel

class StartLegitimationViewModel @ViewModelInject constructor(
    viewAndEventTracking: Tracking,
    private val authModel: AuthModel,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The launching intent must supply this key. If it is missing, the !! throws while the view
     * model is being created.
     */
    val orderInfo: OrderAndLegitimationInfo = savedStateHandle["start legitimation extra data"]!!
    val orderNumber = orderInfo.orderNumber
    /**
     * Evaluated once. It is true only when both the identification URL and the identification code
     * are non-null.
     */
    private val identificationAvailable: Boolean = orderInfo.hasIdentificationInfo()
    val identificationCode = orderInfo.identificationCode

    val pendingLegitimation = LegitimationStatus.PendingLegitimation(orderInfo.identificationUrl, orderInfo.identificationCode)

    enum class NextAction {
        SHOW_LEGITIMATION_CODE_COPIED,
        OPEN_POSTIDENT_APP,
        GO_TO_LOGIN_VIEW,
        GO_TO_MAIN_VIEW
    }

    /**
     * LiveEvent hands each value to observers once, so an observer that subscribes again does not
     * receive an earlier NextAction a second time.
     */
    val nextActionEvents = LiveEvent<NextAction>()

    fun requestMainView() {
        // setValue is LiveData's main-thread setter, so every request method here must be called
        // on the main thread.
        nextActionEvents.setValue(NextAction.GO_TO_MAIN_VIEW)
    }

    fun copyIdentificationCode(context: Context) {
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        // Without a clipboard service nothing is copied and no toast event is sent.
        if (clipboard != null) {
            val clip = ClipData.newPlainText(context.getString(R.string.start_legitimation_workflow_number_title), identificationCode)
            clipboard.setPrimaryClip(clip)
            nextActionEvents.setValue(NextAction.SHOW_LEGITIMATION_CODE_COPIED)
        }
    }

    /**
     * Returns `true` if the identification URL and identification code
     * for the POSTIDENT legitimation are available.
     * @return `true` if identification token is available
     */
    fun isIdentificationAvailable(): Boolean = identificationAvailable

    fun isAuthorized(): Boolean = authModel.isAuthenticated

    fun requestLogin() {
        nextActionEvents.setValue(NextAction.GO_TO_LOGIN_VIEW)
    }

    fun requestPostidentApp() {
        nextActionEvents.setValue(NextAction.OPEN_POSTIDENT_APP)
    }
}
