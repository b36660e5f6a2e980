/*
 * Gives each entry of the SIM card manage menu a title string resource, and through event the
 * HeadingSizes value its click sends. Only the UnlockCard branch uses the Context passed in.
 */
package de.talvovio.meincongstar.features.simcard.manage

import android.content.Context
import androidx.annotation.StringRes
import de.talvovio.meincongstar.R

/** An entry of the manage screen's menu: its title and the event its click sends. */
enum class SimCardMenuItem(@StringRes val title: Int) {
    ActivateEsim(R.string.sim_card_secondary_button_activate_card),
    BlockCard(R.string.sim_card_secondary_button_lock_card),
    UnlockCard(R.string.sim_card_secondary_button_unlock_card),
    ExchangeCard(R.string.sim_card_secondary_button_exchange_card),
    ReplacementCard(R.string.sim_card_secondary_button_replace_card),
    ThirdPartyBlock(R.string.sim_card_secondary_button_third_party_lock),
    ShowTerminationConfirmation(R.string.sim_card_secondary_button_terminate_multisim);

    /**
     * The when covers every entry of the enum and is used as an expression, so a new entry won't
     * compile until it gets a branch here. The other branches ignore the context.
     */
    fun event(context: Context): HeadingSizes = when (this) {
        ActivateEsim -> HeadingSizes.ActivateEsim
        BlockCard -> HeadingSizes.BlockCard
        UnlockCard -> HeadingSizes.UnlockCard(context)
        ExchangeCard -> HeadingSizes.ExchangeCard
        ReplacementCard -> HeadingSizes.ReplacementCard
        ThirdPartyBlock -> HeadingSizes.ThirdPartyBlock
        ShowTerminationConfirmation -> HeadingSizes.ShowTerminationConfirmation
    }
}
