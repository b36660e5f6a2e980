/*
 * Starts the Medallia SDK only while both the privacy-tracking setting and the remote feature flag
 * are on, and stops it when either turns off. startInitialization collects surveyEnabled; on a
 * true value it starts the SDK once and sets its parameters and intercept listener, and on false
 * it stops a started SDK. InitCallback is the only place that sets the shared initialized flow to
 * true, and the collector resets it, so surveyAvailable turns true only after the SDK has reported
 * back.
 */
package de.talvovio.meincongstar.features.survey

import android.app.Application
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.util.derivedStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import obfuscated.AppConfig
import obfuscated.AppScope
import javax.inject.Singleton
import obfuscated.CustomInterceptListener
import javax.inject.Inject
import obfuscated.Initializer
import de.talvovio.injection.ApplicationScope
import obfuscated.Logger
import obfuscated.MedalliaWrapper
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import obfuscated.SurveyRepository

@Singleton
@ApplicationScope
class MedalliaInitializer @Inject constructor(
    private val application: Application,
    private val medalliaWrapper: MedalliaWrapper,
    private val config: AppConfig,
    private val surveyRepository: SurveyRepository,
    systemDataStore: SystemDataStore,
    remoteConfig: RemoteConfig
) : Initializer {

    /**
     * Guards against starting the SDK twice; only InitCallback sets it to true, and the collector
     * resets it to false after stopping the SDK.
     */
    private val initialized = MutableStateFlow(false)

    private val featureEnabled =
        remoteConfig.getBoolean("featureSurveyEnabled", false)

    // A missing id is stored as the string "NULL"
    private val userCrmId = systemDataStore.customerDataAnalysisIdState.value.let {
        // Read once from the store's current value at construction, so a later change to the id is
        // not sent to the SDK.
        if (it == "NULL") null else it
    }

    /**
     * The comparison with true treats a null tracking state as disabled, so tracking null with the
     * remote flag true gives false.
     */
    private val surveyEnabled =
        derivedStateFlow(systemDataStore.privacyTrackingEnabledState, featureEnabled) { trackingEnabled, remoteEnabled ->
            trackingEnabled == true && remoteEnabled
        }

    /**
     * Stays false between start and onSuccess even when surveyEnabled is already true.
     */
    val surveyAvailable =
        derivedStateFlow(initialized.asStateFlow(), surveyEnabled) { initializedState, enabled ->
            initializedState && enabled
        }

    private val callback = InitCallback(this)

    /**
     * Each call launches another collector on surveyEnabled in the application scope.
     */
    override fun startInitialization() {
        AppScope.applicationScope.launch {
            surveyEnabled.onEach { enabled ->
                if (enabled) {
                    // The start and parameter calls run only before the callback has reported
                    // success, so repeated true emissions skip them.
                    if (!initialized.value) {
                        medalliaWrapper.start(
                            application = application,
                            callback = callback
                        )
                        medalliaWrapper.setParameter("isDev", false)
                        medalliaWrapper.setParameter("environment", "production")
                        medalliaWrapper.setParameter("user_crm_id", userCrmId)

                        MedalliaDigital.setCustomInterceptListener(
                            CustomInterceptListener(this@MedalliaInitializer)
                        )
                    }

                    // Runs on every true emission, after the start block when that block ran.
                    MedalliaDigital.revertStopSDK()
                } else {
                    // Nothing is stopped unless the SDK was reported initialized; resetting the
                    // flag lets a later true emission start the SDK again.
                    if (initialized.value) {
                        MedalliaDigital.stopSDK(true)
                        initialized.update { false }
                    }
                }
            }.launchIn(AppScope.applicationScope)
        }
    }

    /**
     * Holds the initializer so the SDK result can write its private initialized flow.
     */
    class InitCallback(private val initializer: MedalliaInitializer) : MDResultCallback {
        override fun onSuccess() {
            initializer.initialized.update { true }
            Logger.info("Medallia successfully initialized")
        }

        override fun onError(e: MDExternalError?) {
            // An "already initialized" error counts as success for the flag, but it is still
            // logged as an error below.
            if (e != null && e.errorCode == MDExternalError.ExternalError.SDK_IS_ALREADY_INITIALIZED.errorCode) {
                initializer.initialized.update { true }
            }

            Logger.error(
                IllegalStateException("Medallia sdk returned an error"),
                "Medallia couldn't be initialized because: " + (e?.message ?: "unknown error")
            )
        }
    }
}
