/*
 * Request body with a SIM type and an authorization token and its type. @Keep keeps these names
 * when the code is shrunk.
 */
package de.talvovio.meincongstar.features.simcard.mars

import androidx.annotation.Keep

@Keep
data class BookSimCardRequest constructor(
    val simType: String,
    val authorization: Authorization
) {

    @Keep
    data class Authorization constructor(
        val token: String,
        val type: String
    )
}
