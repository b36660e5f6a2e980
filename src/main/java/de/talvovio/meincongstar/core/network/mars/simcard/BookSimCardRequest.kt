package de.talvovio.meincongstar.core.network.mars.simcard

import androidx.annotation.Keep
import obfuscated.DataClassAnnotation

/**
 * Model Klasse für das Buchen der SIM-Karte. Der SIM-Typ gibt an welcher SIM Typ bestellt werden
 * soll.
 */
@Keep
@DataClassAnnotation
data class BookSimCardRequest(val simType: String, val authorization: Authorization) {

    /**
     * The token and its type travel nested under authorization, separate from simType.
     */
    @Keep
    @DataClassAnnotation
    data class Authorization(val token: String, val type: String)

}
