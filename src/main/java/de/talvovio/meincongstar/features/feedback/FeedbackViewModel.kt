/*
 * Holds the feedback form's state. The feedback type taken from saved state picks the title,
 * headline and mail subject. The customer's name and the selected contract's number are read once,
 * at construction. messageText is the edited input, and enableSendButton is derived from it and
 * the contract number. body() builds the HTML mail text that FeedbackScreen sends, and uiEvents
 * carries the one-shot event that starts that send.
 */
package de.talvovio.meincongstar.features.feedback

import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import de.talvovio.livedata.map
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import obfuscated.AppInfo
import javax.inject.Inject
import obfuscated.LifecycleViewModel
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.MutableLiveValue

class FeedbackViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    customerRepository: CustomerRepository,
    selectedContractRepository: SelectedContractRepository,
    val resources: Resources
) : LifecycleViewModel() {

    /**
     * LiveEvent hands each event to observers once, so a recreated view does not open the email
     * app again.
     */
    val uiEvents = LiveEvent<NavigationEvent>()

    /**
     * A missing extra falls back to index 0, the first FeedbackType constant; an index outside the
     * enum's range throws when the view model is built.
     */
    private val feedbackType = FeedbackType.values()[savedStateHandle.get<Int>("intent_extra_feedback_type") ?: 0]
    /**
     * Property initializers run top to bottom, so feedbackType must stay above title, headline and
     * subject, which read it.
     */
    val title = resolveTitle()
    val headline = resolveHeadline()

    val messageText = MutableLiveValue("")
    /**
     * This is a snapshot of the current value: it is null when no contract is selected, and later
     * contract changes do not update it.
     */
    val contractNumber: String? = selectedContractRepository.observeContract().value?.contractNumber
    /**
     * If no customer value is loaded yet, the name falls back to an empty string and stays so.
     */
    val firstName: String = customerRepository.observeCustomer().value?.firstName.orEmpty()
    val lastName: String = customerRepository.observeCustomer().value?.lastName.orEmpty()
    /**
     * Example: text "Hi" with contract number "123" enables sending; an empty text, or a null or
     * empty contract number, disables it.
     */
    val enableSendButton = messageText.map { text ->
        text.isNotEmpty() && contractNumber != null && contractNumber.isNotEmpty()
    }

    val mailTo = resources.getString(R.string.intent_mail_to)
    val emailAddress = resources.getString(R.string.feedback_email_address)
    val subject = resolveSubject()

    /**
     * The string array is indexed by enum ordinal, so its entries must follow FeedbackType's
     * declaration order.
     */
    private fun resolveTitle(): String = resources.getStringArray(R.array.feedback_list_items)[feedbackType.ordinal]

    /**
     * Types other than IDEA and PROBLEM get an empty headline and, below, an empty subject.
     */
    private fun resolveHeadline(): String = when (feedbackType) {
        FeedbackType.IDEA -> resources.getString(R.string.feedback_report_suggestion_headline)
        FeedbackType.PROBLEM -> resources.getString(R.string.feedback_report_problem_headline)
        else -> ""
    }

    private fun resolveSubject(): String = when (feedbackType) {
        FeedbackType.IDEA -> resources.getString(R.string.feedback_subject_suggestion)
        FeedbackType.PROBLEM -> resources.getString(R.string.feedback_subject_problem)
        else -> ""
    }

    /**
     * The mail's text as HTML: the message, the customer's name and contract number, the app
     * version and the device; line breaks come from the br and p tags, not from newlines.
     */
    fun body(contractNumber: String, firstName: String = this.firstName, lastName: String = this.lastName): String =
        """
            <p>
            ${messageText.value}
            </p>
            ${resources.getString(R.string.feedback_additional_info_1)}
            <br />
            <br />
            ${resources.getString(R.string.feedback_additional_info_2, firstName, lastName)}
            <br />
            <br />
            ${resources.getString(R.string.feedback_additional_info_3)}
            <br />
            <br />
            ${resources.getString(R.string.feedback_text_personal_data_notice)}
            <br />
            <br />
            ${resources.getString(R.string.feedback_text_contract_number, contractNumber)}
            <br />
            ${resources.getString(R.string.feedback_text_app_version, AppInfo.get().appVersion)}
            <p>
            <b>${resources.getString(R.string.feedback_text_device_information)}</b>
            <br />
            ${resources.getString(R.string.feedback_text_manufacturer, Build.MANUFACTURER)}
            <br />
            ${resources.getString(R.string.feedback_text_device_model, Build.MODEL)}
            <br />
            ${resources.getString(R.string.feedback_text_os_version, Build.VERSION.RELEASE)}
            </p>
        """.trimIndent()

    /**
     * The event carries the contract number and names that FeedbackScreen passes into body().
     */
    sealed class NavigationEvent {
        data class NavigateToMainClient(val contractNumber: String, val firstName: String, val lastName: String) : NavigationEvent()
    }
}
