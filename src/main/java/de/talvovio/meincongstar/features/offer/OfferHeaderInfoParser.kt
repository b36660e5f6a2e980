/*
 * Turns a JSON string into OfferHeaderInfo with a new Gson per call, and absent keys keep their
 * defaults.
 */
package de.talvovio.meincongstar.features.offer

import com.google.gson.Gson

internal object OfferHeaderInfoParser : (String) -> OfferHeaderInfo? {
    override fun invoke(jsonData: String): OfferHeaderInfo? {
        return Gson().fromJson(jsonData, OfferHeaderInfo::class.java)
    }
}
