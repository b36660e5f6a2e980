/*
 * Backs a SIM activation screen that collects a phone number and an eight-digit PUK as validated
 * state flows, mirrors both into saved state, and submits them to ActivateSimModel.validateSim.
 * The view observes several flows: nextActionFlow for navigation, popupActionFlow for a login
 * prompt, loadingFlow for progress, errorMessageFlow for an inline error and markerDrawable for
 * the box highlight. The outcome of a request sets the public productId, contractId and forward
 * URLs just before a next or popup action changes, so the view reads them after reacting to that
 * change. Failures go to tracking as validation or technical failures, depending on the parsed
 * error code.
 */
package de.talvovio.meincongstar.features.activatesim

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.ConnectionResult
import de.talvovio.injection.ViewModelInject
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimResponse
import de.talvovio.meincongstar.features.main.navigateToContractsFromActivity
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.shared.util.ActivityLookup
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.GoogleApiAvailabilityProvider
import de.talvovio.meincongstar.shared.util.actionWithProgress
import de.talvovio.validation.Validator
import de.talvovio.validation.validatedField
import de.talvovio.validation.withError
import de.talvovio.validation.predicates.ValidationPredicates
import kotlinx.coroutines.flow.MutableStateFlow
import rx.android.schedulers.AndroidSchedulers
import obfuscated.ContractCache
import obfuscated.ErrorResponseParser
import obfuscated.Logger

/**
 * savedStateHandle is not stored; it is used only during construction to seed the two fields and
 * to persist their later edits.
 */
class AddSimCardViewModel @ViewModelInject constructor(
    private val activateSimModel: ActivateSimModel,
    private val authModel: AuthModel,
    private val contractModel: ContractCache,
    private val resources: Resources,
    private val googleApiAvailabilityProvider: GoogleApiAvailabilityProvider,
    private val viewAndEventTracking: Tracking,
    private val systemDataStore: SystemDataStore,
    private val navController: NavController,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts with the phone-number marker; the two focus listeners swap it between the phone and
     * PUK markers.
     */
    private val markerDrawable =
        MutableStateFlow(ResourcesCompat.getDrawable(resources, R.drawable.add_sim_card_box_marker_tel, null))
    /**
     * Restored from saved state, or empty on first start. A value such as 0151/12345678 fits the
     * pattern as 0, then 1, then 51 for the two-to-four digits, an optional slash, then 12345678
     * for the 5-to-14 digits.
     */
    private val msisdnField = validatedField(
        MutableStateFlow(savedStateHandle.get<String>("msisdn") ?: ""),
        withError(ValidationPredicates.matchesRegex("""(0049|\+49|0)1\d{2,4}/?\d{5,14}"""), R.string.add_sim_card_validation_error)
    )
    /**
     * Exactly eight digits; both fields report the same error string.
     */
    private val pukField = validatedField(
        MutableStateFlow(savedStateHandle.get<String>("puk") ?: ""),
        withError(ValidationPredicates.matchesRegex("""\d{8}"""), R.string.add_sim_card_validation_error)
    )
    private val nextActionFlow = MutableStateFlow(NextAction.NONE)
    private val popupActionFlow = MutableStateFlow(PopupAction.NONE)
    private val loadingFlow = MutableStateFlow(false)
    private val errorMessageFlow = MutableStateFlow("")

    /**
     * Null until a response arrives. Only true selects the point-of-sale path, so false and null
     * both take the contract path.
     */
    private var pos: Boolean? = null
    var productId: String? = null
        private set
    var contractId: String? = null
        private set
    var forwardToWebUrl: String? = null
        private set
    var forwardToWebWithMnpUrl: String? = null
        private set

    /**
     * Needs the fields registered through setValidatedFields in init before validateAll can check
     * them.
     */
    private val validator = Validator(resources, this)

    init {
        validator
            .setValidatedFields(msisdnField, pukField)

        // Each field has two observers: one clears the inline server error on any new value, and
        // one writes the value back under the same key read at construction.
        FlowUtils.observe(msisdnField.flow, viewModelScope) { errorMessage.value = "" }
        FlowUtils.observe(pukField.flow, viewModelScope) { errorMessage.value = "" }
        FlowUtils.observe(msisdnField.flow, viewModelScope) { savedStateHandle["msisdn"] = it }
        FlowUtils.observe(pukField.flow, viewModelScope) { savedStateHandle["puk"] = it }
    }

    /**
     * Logs out first, then on the main thread stores the entered number as the user name and opens
     * /login.
     */
    fun loginWithAuth() {
        authModel.logout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // use the entered number as login username
                authModel.storeUserName(msisdnField.value)
                // The route of the top back stack entry is passed along; with an empty back stack,
                // null is put under "route".
                navController.navigate("/login", Bundle().apply { putString("route", navController.currentBackStack.lastOrNull()?.route) })
            }
    }

    fun getPopupAction() = popupActionFlow

    val puk get() = pukField

    fun getPukFocusChangeListener() = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            markerDrawable.value =
                ResourcesCompat.getDrawable(resources, R.drawable.add_sim_card_box_marker_puk, null)
        }
    }

    fun getTelFocusChangeListener() = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            markerDrawable.value =
                ResourcesCompat.getDrawable(resources, R.drawable.add_sim_card_box_marker_tel, null)
        }
    }

    fun getNextAction() = nextActionFlow

    /**
     * Only sets the next action; the observing view performs the scan.
     */
    fun startSimScan() {
        nextActionFlow.value = NextAction.SCAN_SIM_ACTIVATION_CARD
    }

    // true if any camera offers a YUV output size of at least 640x640
    fun hasCameraResolution(context: Context): Boolean {
        // Stays false if Play services are unavailable or any exception is thrown. With sizes
        // 640x480 and 1280x720, the first fails the height test and the second passes both, giving
        // true. The loop keeps scanning after a match.
        var result = false
        try {
            val apiAvailability = googleApiAvailabilityProvider.getGoogleApiAvailability()
            val status = apiAvailability.isGooglePlayServicesAvailable(context)
            // Cameras are checked only when Play services report SUCCESS.
            if (status == ConnectionResult.SUCCESS) {
                val camManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val cameraId = camManager.cameraIdList
                for (i in cameraId.indices) {
                    val characteristics = camManager.getCameraCharacteristics(cameraId[i])
                    val map =
                        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    val sizes = map?.getOutputSizes(ImageFormat.YUV_420_888)
                    if (sizes != null)
                        sizes.forEach {
                            if (it.height >= 640 && it.width >= 640) {
                                result = true
                            }
                        }
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.logException(e, "Unable to find matching resolution from cameraX")
        }
        return result
    }

    /**
     * Sets askedForCameraPermission, which getSystemStatus reads back.
     */
    fun setPersistedFlag(value: Boolean) {
        systemDataStore.askedForCameraPermission.value = value
    }

    /**
     * Sets scanningTutorialShown, which isFirstStart negates.
     */
    fun setPersistedValue(value: Boolean) {
        systemDataStore.scanningTutorialShown.value = value
    }

    fun isFirstStart() = !systemDataStore.scanningTutorialShown.value

    private fun handleGenericError(throwable: Throwable) {
        nextActionFlow.value = NextAction.SHOW_GENERIC_ERROR
        Logger.logError(throwable)
    }

    private fun trackValidationFailure(screenName: String, error: String) {
        // currentContract may be null when the cache holds no contract; it is passed on as is.
        val currentContract = contractModel.state.value?.value
        val extras = AddSimCardScreen.buildTrackingData(currentContract, viewAndEventTracking)
            .plus("ablehngrund" to "Fehler: $error")
        viewAndEventTracking.trackEvent(
            "simkarte_aktivieren",
            TrackingEventType.ProcessFailure,
            screenName,
            extras
        )
    }

    private fun trackTechnicalFailure(
        screenName: String,
        errorMessage: String,
        errorCode: String
    ) {
        val currentContract = contractModel.state.value?.value
        val extras = AddSimCardScreen.buildTrackingData(currentContract, viewAndEventTracking) + listOf(
            "fehlercode" to errorCode,
            "fehlerbeschreibung" to errorMessage
        )
        viewAndEventTracking.trackEvent(
            "simkarte_aktivieren",
            TrackingEventType.TechnicalFailure,
            screenName,
            extras
        )
    }

    fun validateSim() {
        // On local validation failure, only tracking happens; no request is made and loading is
        // not touched.
        if (!validator.validateAll()) {
            trackValidationFailure("Eingabe Karten Daten", "Bitte überprüfe deine Eingabe.")
            return
        }

        // Set true right away so progress shows before the coroutine starts. actionWithProgress
        // receives the same flow.
        loadingFlow.value = true
        // Values are captured before launch, so edits made during the request do not change what
        // was sent.
        val msisdnValue = msisdnField.value
        val pukValue = pukField.value

        // A result goes to handleValidateResponse, and anything thrown goes to handleSimError.
        actionWithProgress(loadingFlow) {
            activateSimModel
                .validateSim(msisdnValue, pukValue)
                .handleValidateResponse()
        }.withCatching { throwable ->
            throwable.handleSimError()
        }.launch(viewModelScope)
    }
    
    fun getMarkerDrawable() = markerDrawable

    val msisdnFieldValue get() = msisdnField

    val errorMessage get() = errorMessageFlow

    private fun Throwable.handleSimError() {
        // Codes 620 and 622 count as validation failures for tracking, and any other parsed code
        // counts as a technical failure. Then 620 shows an inline error, 622 asks the user to log
        // in, and the rest show the generic error.
        val errorResponse = ErrorResponseParser.parse(this)
        if (errorResponse != null) {
            if (arrayOf("620", "622").contains(errorResponse.errorCode)) {
                // message.toString() yields "null" when the throwable has no message.
                trackValidationFailure("Eingabe Karten Daten", message.toString())
            } else {
                trackTechnicalFailure("Eingabe Karten Daten", message.toString(), errorResponse.errorCode)
            }
            when (errorResponse.errorCode) {
                "620" -> errorMessageFlow.value =
                    resources.getString(R.string.add_sim_card_validation_error)
                "622" -> popupActionFlow.value = PopupAction.PROCEED_TO_LOGIN
                else -> {
                    handleGenericError(this)
                }
            }
        } else {
            // An error that cannot be parsed is tracked with code "-1" and shown as the generic
            // error.
            trackTechnicalFailure("Eingabe Karten Daten", message.toString(), "-1")
            handleGenericError(this)
        }
    }

    /**
     * A null response changes nothing: no flow is set, so the view sees no next action.
     */
    private fun ValidateSimResponse?.handleValidateResponse() {
        this?.let {
            // productId is stored on both paths. contractId is stored only on the non-POS path,
            // and the URLs only on the POS path.
            this@AddSimCardViewModel.productId = it.productId
            this@AddSimCardViewModel.pos = it.pos
            // Reads the pos property just assigned above.
            if (pos == true) {
                this@AddSimCardViewModel.forwardToWebUrl = it.forwardToWebUrl
                this@AddSimCardViewModel.forwardToWebWithMnpUrl = it.forwardToWebWithMnpUrl
                nextActionFlow.value = NextAction.PROCEED_TO_ADD_POS_SIM_CARD
            } else {
                this@AddSimCardViewModel.contractId = it.contractId
                // Signed-in users go straight to contract details. Others get the login popup, and
                // loginWithAuth can then reuse the entered number.
                if (authModel.isAuthenticated)
                    nextActionFlow.value = NextAction.PROCEED_TO_CONTRACT_DETAILS
                else {
                    popupActionFlow.value = PopupAction.PROCEED_TO_LOGIN
                }
            }
        }
    }

    /**
     * validateSim only starts the request; navigation follows from its result through the next
     * action.
     */
    fun onSubmitClicked(view: View) {
        validateSim()
    }

    fun getLoading() = loadingFlow

    fun getSystemStatus() = systemDataStore.askedForCameraPermission.value

    /**
     * The view reacts to changes of nextActionFlow.
     */
    enum class NextAction { PROCEED_TO_ADD_POS_SIM_CARD, PROCEED_TO_CONTRACT_DETAILS, SHOW_GENERIC_ERROR, SCAN_SIM_ACTIVATION_CARD, NONE }

    /**
     * Only PROCEED_TO_LOGIN is ever set here, for error 622 or for a non-POS result without
     * authentication.
     */
    enum class PopupAction {
        PROCEED_TO_LOGIN, NONE
    }
}
