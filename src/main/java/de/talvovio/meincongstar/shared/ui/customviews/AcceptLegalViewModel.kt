/*
 * Holds the two consent fields and the colour bound by the legal view, and turns taps into
 * NextViewAction events that AcceptLegalView observes through nextViewActions.
 */
package de.talvovio.meincongstar.shared.ui.customviews

import android.content.res.Resources
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.R
import de.talvovio.validation.ValidatedField

class AcceptLegalViewModel(
    val acceptTermsAndPrivacy: ValidatedField<Boolean>,
    val acceptWithdrawal: ValidatedField<Boolean>,
    val color: Int,
    private val resources: Resources
) {

    enum class NextViewAction {
        NAVIGATE_TO_PRIVACY,
        OPEN_TERMS_AND_POLICY,
        OPEN_WITHDRAWAL
    }

    val nextViewActions = LiveEvent<NextViewAction>()

    fun getWithdrawalFlavorHint() = resources.getString(R.string.withdrawal_flavor_hint)

    /**
     * Option 0 opens the terms and option 1 navigates to privacy; any other value is ignored.
     * postValue delivers the event later, on the main thread.
     */
    fun selectOption(option: Int) {
        when (option) {
            0 -> {
                nextViewActions.postValue(NextViewAction.OPEN_TERMS_AND_POLICY)
            }
            1 -> {
                nextViewActions.postValue(NextViewAction.NAVIGATE_TO_PRIVACY)
            }
        }
    }

    fun selectWithdrawal() {
        nextViewActions.postValue(NextViewAction.OPEN_WITHDRAWAL)
    }
}
