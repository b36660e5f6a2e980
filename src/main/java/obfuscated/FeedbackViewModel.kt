/*
 * Prepares a feedback screen: the feedback type from saved state selects title, headline and mail
 * subject, contract number and customer names are read once at construction, and the draft message
 * feeds a combined UI state.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import de.talvovio.livedata.MutableLiveValue
import de.talvovio.meincongstar.R
import javax.inject.Inject

class FeedbackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    customerRepository: CustomerRepository,
    selectedContractRepository: ContractRepository,
    val resources: Resources
) : BaseViewModel() {

    val events = EventChannel<Navigation>()

    /**
     * A missing extra falls back to index 0; an index outside the entries throws.
     */
    val title: String = resources.getString(ServiceEventType.entries[savedStateHandle.get<Int>("intent_extra_feedback_type") ?: 0]
        .titleResId)

    // Feedback types are matched by their position in ServiceEventType.
    val headline: String = when (ServiceEventType.entries[savedStateHandle.get<Int>("intent_extra_feedback_type") ?: 0].ordinal) {
        // Ordinal 1 gives the suggestion headline, 2 the problem one; any other type yields an
        // empty string.
        1 -> resources.getString(R.string.feedback_report_suggestion_headline)
        2 -> resources.getString(R.string.feedback_report_problem_headline)
        else -> ""
    }

    val draftMessage = MutableLiveValue("")

    /**
     * Null when no contract is selected at construction time.
     */
    val contractNumber = selectedContractRepository.selectedContract().value?.contractNumber

    /**
     * Snapshots taken once; a missing customer gives empty names.
     */
    val firstName = customerRepository.observeCustomer().value?.firstName.orEmpty()
    val lastName = customerRepository.observeCustomer().value?.lastName.orEmpty()

    val uiState = CombinedLiveData(ComputedSource(SharedLambda(22, this)), arrayOf<LiveData<*>>(draftMessage), 4)

    val mailTo = resources.getString(R.string.intent_mail_to)

    val emailAddress = resources.getString(R.string.feedback_email_address)

    /**
     * Mirrors the headline mapping: 1 suggestion subject, 2 problem subject, otherwise empty.
     */
    val subject: String = when (ServiceEventType.entries[savedStateHandle.get<Int>("intent_extra_feedback_type") ?: 0].ordinal) {
        1 -> resources.getString(R.string.feedback_subject_suggestion)
        2 -> resources.getString(R.string.feedback_subject_problem)
        else -> ""
    }

    sealed class Navigation {
        data class NavigateToMainClient(
            val contractNumber: String,
            val firstName: String,
            val lastName: String
        ) : Navigation()
    }
}
