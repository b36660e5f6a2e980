/*
 * Has the same single redirectURL shape as GenerateWebTokenRequest and is also kept from
 * shrinking.
 */
package de.talvovio.meincongstar.core.util.mars

import androidx.annotation.Keep

@Keep
class WebTokenDto(
    val redirectURL: String,
)
