/*
 * Backs the Survey interface with the Medallia SDK and exposes availability straight from the
 * initializer's surveyAvailable. initialize starts collecting product changes from tracking into a
 * SurveyCollector. showFeedbackForm opens the general feedback form. The three intercept methods
 * report the user's answer for the intercept in the survey repository, register a thank-you
 * notification for submitted feedback, and clear the pending survey.
 */
package de.talvovio.meincongstar.features.survey

import com.medallia.digital.mobilesdk.MDFeedbackListener
import com.medallia.digital.mobilesdk.MDFeedbackListenerData
import com.medallia.digital.mobilesdk.MDInterceptActionType
import com.medallia.digital.mobilesdk.MedalliaDigital
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.api.surveys.SurveyType
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import obfuscated.AppScope
import obfuscated.FormListener
import de.talvovio.injection.ApplicationScope
import obfuscated.InterceptHandler
import obfuscated.MedalliaWrapper
import obfuscated.ShowFormCallback
import obfuscated.Survey
import obfuscated.SurveyCollector
import obfuscated.SurveyRepository

@Singleton
@ApplicationScope
class MedalliaSurvey @Inject constructor(
    private val medalliaWrapper: MedalliaWrapper,
    private val medalliaInitializer: MedalliaInitializer,
    private val notificationHandler: NotificationHandler,
    private val tracking: Tracking,
    private val surveyRepository: SurveyRepository
) : Survey {

    override val isEnabled: DerivedStateFlow<Boolean> = medalliaInitializer.surveyAvailable

    /**
     * Collecting suspends for as long as the flow keeps emitting, so it runs in its own coroutine
     * and initialize returns immediately.
     */
    fun initialize() {
        AppScope.applicationScope.launch {
            subscribeToTracking()
        }
    }

    private suspend fun subscribeToTracking() {
        tracking.productChangeState.flow.collect(SurveyCollector(this@MedalliaSurvey))
    }

    override fun showFeedbackForm() {
        // The form listener is registered after the showForm call.
        MedalliaDigital.showForm(
            SurveyType.GENERAL_FEEDBACK.id,
            ShowFormCallback(this)
        )
        MedalliaDigital.setFormListener(
            FormListener(this)
        )
    }

    override fun acceptIntercept(onIntercept: (String) -> Unit) {
        interceptWith(MDInterceptActionType.accepted, onIntercept)
    }

    override fun declineIntercept(onIntercept: (String) -> Unit) {
        interceptWith(MDInterceptActionType.declined, onIntercept)
    }

    override fun deferIntercept(onIntercept: (String) -> Unit) {
        interceptWith(MDInterceptActionType.deferred, onIntercept)
    }

    /**
     * Shared by accept, decline and defer; only the action type differs between them.
     */
    private fun interceptWith(
        type: MDInterceptActionType,
        onIntercept: (String) -> Unit
    ) {
        // When the repository holds no survey state, no intercept trigger is sent, but the
        // listener is still set and the pending survey is still cleared.
        surveyRepository.surveyState.value?.let {
            MedalliaDigital.customInterceptTrigger(
                it.interceptId,
                type,
                InterceptHandler(this@MedalliaSurvey, onIntercept)
            )
        }
        // On each submitted feedback, shows the thank-you success notification under the
        // "dashboard" key.
        MedalliaDigital.setFeedbackListener(
            object : MDFeedbackListener {
                override fun onFeedbackSubmitted(feedback: MDFeedbackListenerData) {
                    notificationHandler.showSuccessNotification(
                        R.string.feedback_show_survey_thank_you_message,
                        "dashboard"
                    )
                }
            }
        )
        // Cleared on every call, whether or not a trigger was sent.
        surveyRepository.pendingSurvey.update { null }
    }

    companion object {
        const val defaultIndex = 0
    }
}
