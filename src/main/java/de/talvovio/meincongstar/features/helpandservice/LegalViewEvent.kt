package de.talvovio.meincongstar.features.helpandservice

import android.content.Context
import obfuscated.LegalEntry

/**
 * What the legal page reports to its view model.
 */
sealed class LegalViewEvent {
    data class OpenUrl(val context: Context, val entry: LegalEntry) : LegalViewEvent()
}
