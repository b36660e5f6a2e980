/*
 * Holds a deep link URI with a Long timestamp, kept from shrinking.
 */
package de.talvovio.meincongstar.core.ui.dialogs.update

import androidx.annotation.Keep

@Keep
data class DeepLinkWithTimestamp(
    val uri: String,
    val timestamp: Long,
)
