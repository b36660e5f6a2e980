/*
 * Immutable product summary with a required id and title. @JvmOverloads gives Java callers
 * constructors that omit cluster and type, which leaves them null.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep
import kotlin.jvm.JvmOverloads
import obfuscated.DataClassAnnotation

@Keep
@DataClassAnnotation
data class ProductSummaryDto @JvmOverloads constructor(
    val id: String,
    val title: String,
    val cluster: String? = null,
    val type: String? = null
)
