package obfuscated

import com.medallia.digital.mobilesdk.MDFeedbackListener
import com.medallia.digital.mobilesdk.MDFeedbackListenerData

import de.talvovio.meincongstar.R

/**
 * A listener that can be used to get callbacks of Medallia events
 */
class FeedbackSurveyListener(@JvmField val navigator: FeedbackSurveyHost) : MDFeedbackListener() {

  override fun onFeedbackSubmitted(feedback: MDFeedbackListenerData) {
    // Each submitted feedback shows the thank-you message, tagged "dashboard".
    navigator.messageHandler.showMessage(R.string.feedback_show_survey_thank_you_message, "dashboard")
  }
}
