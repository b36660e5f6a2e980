/*
 * Web token result that holds only a redirect URL.
 */
package de.talvovio.meincongstar.core.util.mars

import androidx.annotation.Keep

@Keep
class WebToken(
    val redirectURL: String
)
