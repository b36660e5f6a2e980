/*
 * Starts a survey SDK in the app-wide coroutine scope and tracks whether it is ready.
 * surveyEnabledState turns true on success, or when the SDK reports that it is already
 * initialized. surveyStatus combines the stored survey consent with the remote feature flag, and
 * surveyVisibility combines readiness with that status. initialize() only launches
 * InitializeMedalliaTask and returns at once.
 */
package obfuscated

import android.app.Application
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AnnotationB
@AnnotationA
@AnnotationD
@AnnotationC
class MedalliaSurveyManager @AnnotationF constructor(
    val application: Application,
    val medalliaWrapper: MedalliaBuilder,
    val config: ClientConfig,
    val surveyRepository: SurveyRepository,
    systemDataStore: SystemDataStore,
    remoteConfig: RemoteConfig
) : SurveyInitializer {
    val surveyEnabledState = MutableStateFlow(false)
    val surveyEnabledFlow = surveyEnabledState.asStateFlow()
    val featureEnabled = remoteConfig.booleanFlag("featureSurveyEnabled", false)
    /**
     * A stored value equal to the literal text "NULL" is read as no id; the value is read once,
     * when the object is built.
     */
    val storedSurveyValue: String? =
        systemDataStore.storedSurveyId.let { if (it.value == "NULL") null else it.value }

    val surveyStatus: CombinedState = StateCombiner.combineWith(
        CombineLambda(22),
        systemDataStore.surveyConsent,
        featureEnabled
    )
    val surveyVisibility: CombinedState = StateCombiner.combineWith(
        CombineLambda(23),
        surveyEnabledFlow,
        surveyStatus
    )

    val initCallback: MDResultCallback = object : MDResultCallback {
        override fun onError(e: MDExternalError?) {
            // The already-initialized error still marks surveys as enabled, but the error is then
            // logged like every other failure.
            if (e?.errorCode == MDExternalError.ExternalError.SDK_IS_ALREADY_INITIALIZED.errorCode) {
                surveyEnabledState.update { true }
            }
            ErrorLogger.error(
                throwable = IllegalStateException("Medallia sdk returned an error"),
                message = "Medallia couldn't be initialized because: ${e?.message ?: "unknown error"}"
            )
        }

        override fun onSuccess() {
            surveyEnabledState.update { true }
            ErrorLogger.log("Medallia successfully initialized")
        }
    }

    override fun initialize() {
        CoroutineScopes.appScope.launch(block = InitializeMedalliaTask(this, null))
    }
}
