/*
 * Lists the manage screen's events as singletons, except UnlockCard and LinkClick, which carry
 * data and a Context.
 */
package de.talvovio.meincongstar.features.simcard.manage

import android.content.Context
import de.talvovio.meincongstar.core.domain.Link

/** The manage screen's events: its menu entries, the link retry and the dialogs' buttons. */
sealed class HeadingSizes {
    object ActivateEsim : HeadingSizes()
    object ReplacementCard : HeadingSizes()
    object BlockCard : HeadingSizes()
    /**
     * The Context comes from the view at click time, so each click makes a new event object.
     */
    data class UnlockCard(val context: Context) : HeadingSizes()
    object ExchangeCard : HeadingSizes()
    object ThirdPartyBlock : HeadingSizes()
    object ShowTerminationConfirmation : HeadingSizes()
    data class LinkClick(val link: Link, val description: String, val context: Context) : HeadingSizes()
    object DismissDialog : HeadingSizes()
    object ConfirmTermination : HeadingSizes()
    object CancelTermination : HeadingSizes()
}
