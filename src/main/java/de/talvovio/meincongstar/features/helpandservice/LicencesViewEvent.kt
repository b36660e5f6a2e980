/*
 * Events from the licences view; OnLinkClick carries the clicked link and a context.
 */
package de.talvovio.meincongstar.features.helpandservice

import android.content.Context

sealed class LicencesViewEvent {
    data class OnLinkClick(val context: Context, val link: String) : LicencesViewEvent()
}
