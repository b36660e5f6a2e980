package de.talvovio.meincongstar.features.offer

import android.content.Context

/**
 * Taps on the offer header: the link to all offers, opened from the given context.
 */
sealed class OfferHeaderUiEvent {
    data class OpenLink(val context: Context) : OfferHeaderUiEvent()
}
