/*
 * Chooses the winback icon: none when the first flag is false, ic_win_back when both flags are
 * true, and ic_win_back_new_message when only the first is true.
 */
package de.talvovio.meincongstar.features.dashboard

import de.talvovio.meincongstar.R

internal fun winbackImageResource(eligible: Boolean, offerNewContract: Boolean): Int? {
    return when {
        eligible.not() -> null
        offerNewContract -> R.drawable.ic_win_back
        else -> R.drawable.ic_win_back_new_message
    }
}
