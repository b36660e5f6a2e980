/*
 * Parses a JSON string into a ServiceHotlineInfo with Gson, and can be passed wherever a
 * String-to-ServiceHotlineInfo function is expected.
 */
package de.talvovio.meincongstar.core.models.helpandservice

import com.google.gson.Gson

object ServiceHotlineInfoParser : (String) -> ServiceHotlineInfo {
    /**
     * Malformed JSON makes Gson throw instead of returning a value.
     */
    override fun invoke(serviceHotlineInfo: String): ServiceHotlineInfo =
        Gson().fromJson(serviceHotlineInfo, ServiceHotlineInfo::class.java)
}
