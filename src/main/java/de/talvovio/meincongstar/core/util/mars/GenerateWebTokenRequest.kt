/*
 * Carries a single redirect URL; @Keep stops shrinking from renaming or removing it.
 */
package de.talvovio.meincongstar.core.util.mars

import androidx.annotation.Keep

@Keep
class GenerateWebTokenRequest(
    val redirectURL: String,
)
