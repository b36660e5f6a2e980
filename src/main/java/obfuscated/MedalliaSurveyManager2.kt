/*
 * Connects SurveyNavigator calls to the MedalliaDigital SDK. addChangeListener,
 * removeChangeListener and declineIntercept map to the accepted, deferred and declined intercept
 * actions and all go through handleIntercept. That method triggers the custom intercept for the
 * interceptId in surveyRepository's derived state and installs a feedback listener. It then clears
 * the repository state. clear shows the general feedback form and sets a form listener.
 * startSurveyCollection collects tracking session state on a shared coroutine scope.
 */
package obfuscated

import com.medallia.digital.mobilesdk.MDInterceptActionType
import com.medallia.digital.mobilesdk.MedalliaDigital
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AnnotationB
@AnnotationA
@AnnotationC
class MedalliaSurveyManager2
@AnnotationF
constructor(
  @AnnotationG medalliaWrapper: MedalliaBuilder,
  @AnnotationG medalliaInitializer: MedalliaInitializer,
  @AnnotationG private val notificationHandler: NotificationHandler,
  @AnnotationG private val tracking: Tracking,
  @AnnotationG private val surveyRepository: StateHolder4,
) : SurveyNavigator {

  override fun addChangeListener(action: (context: MedalliaDigitalContext?) -> Unit) {
    handleIntercept(MDInterceptActionType.accepted, action)
  }

  override fun removeChangeListener(action: (context: MedalliaDigitalContext?) -> Unit) {
    handleIntercept(MDInterceptActionType.deferred, action)
  }

  private suspend fun observeTracking() {
    tracking.sessionState.collect(StateEventCollector(this@MedalliaSurveyManager2))
  }

  override fun clear() {
    MedalliaDigital.showForm(
      FeedbackKind.GENERAL_FEEDBACK.formId,
      MedalliaFormCallback(this@MedalliaSurveyManager2)
    )
    MedalliaDigital.setFormListener(
      FeedbackNotifier(this@MedalliaSurveyManager2)
    )
  }

  override fun declineIntercept(action: (context: MedalliaDigitalContext?) -> Unit) {
    handleIntercept(MDInterceptActionType.declined, action)
  }

  // With no derived value, no intercept fires, but the feedback listener is still set and the
  // state is still reset to null.
  fun handleIntercept(action: MDInterceptActionType, callback: (MedalliaDigitalContext?) -> Unit) {
    surveyRepository.derivedState.value?.also {
      MedalliaDigital.customInterceptTrigger(it.interceptId, action,
              TaggedDispatcher(this@MedalliaSurveyManager2, callback))
    }

    MedalliaDigital.setFeedbackListener(
            FeedbackSurveyListener(this@MedalliaSurveyManager2)
    )

    surveyRepository.state.update { null }
  }

  /** Starts observing tracking events */
  fun startSurveyCollection() {
    // collect suspends until the flow completes, so it runs in a launched coroutine rather than in
    // the caller.
    CoroutineScopeHolder.scope.launch {
      observeTracking()
    }
  }

  override val isEnabled = medalliaInitializer.surveyVisibility

  private val wrapper = medalliaWrapper
  private val initializer = medalliaInitializer

  companion object {
    const val DEFAULT_FLAG = 0
  }
}
