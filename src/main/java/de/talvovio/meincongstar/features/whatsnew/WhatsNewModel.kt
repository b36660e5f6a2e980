/*
 * Compares a stored preference with a fixed id to decide whether the prepaid legitimation notice
 * still needs showing, and stores that id once it has been shown.
 */
package de.talvovio.meincongstar.features.whatsnew

import com.f2prateek.rx.preferences.Preference

import de.talvovio.meincongstar.features.deeplink.DeepLinks

import javax.inject.Inject

private const val shownWhatsNewId = "prepaid_legitimation"

private val deepLink: DeepLinks? = null

class WhatsNewModel @Inject constructor(@ShownWhatsNewId private val shownWhatsNewIdPreference: Preference<String>) {
    fun getDeepLink() = deepLink

    /**
     * Becomes false once markPrepaidLegitimationShown stores the same id.
     */
    fun shouldShowPrepaidLegitimation() = shownWhatsNewId.isNotEmpty() && shownWhatsNewIdPreference.get() != shownWhatsNewId

    fun markPrepaidLegitimationShown() {
        shownWhatsNewIdPreference.set(shownWhatsNewId)
    }
}
