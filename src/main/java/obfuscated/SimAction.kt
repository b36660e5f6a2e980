/*
 * A closed set of action values. RetryAction carries a link, a description and a Context. The
 * lock, unlock, activate, replace and third-party actions carry only a Context. The rest are
 * payload-free objects, so a when over SimAction can cover every case.
 */
package obfuscated

import android.content.Context
import de.talvovio.meincongstar.core.domain.Link

sealed class SimAction {
    /**
     * Data-class equality includes the Context, so the same action built with different contexts
     * is not equal.
     */
    data class RetryAction(val link: Link, val description: String, val context: Context) :
        SimAction()

    data class LockSimCard(val context: Context) : SimAction()
    data class UnlockSimCard(val context: Context) : SimAction()
    data class ActivateSimCard(val context: Context) : SimAction()
    data class ReplaceSimCard(val context: Context) : SimAction()
    data class LockThirdPartyAccess(val context: Context) : SimAction()

    data object ResetErrorState : SimAction()

    data object OnTerminateMultiSimOkClick : SimAction()
    data object OnTerminateMultiSimCancelClick : SimAction()
    /**
     * Any two instances are equal and share one hash code. toString returns fixed text that names
     * a context value the class does not hold.
     */
    class OnContactServiceClick : SimAction() {
        override fun equals(other: Any?): Boolean = this === other || other is OnContactServiceClick

        override fun hashCode(): Int = OnContactServiceClick::class.hashCode()

        override fun toString(): String = "OnContactServiceClick(context=null)"
    }

    data object OnESimAllocatedClick : SimAction()
    data object TerminateMultiSim : SimAction()
    data object ActivateESim : SimAction()
}
