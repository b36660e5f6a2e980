/*
 * A required actual range plus an optional original range, each holding a min, a max and a unit
 * string.
 */
package de.talvovio.meincongstar.features.productchange.data.mars

import androidx.annotation.Keep

@Keep
data class DataVolumeDto(
    val actual: DataVolumeRange,
    val original: DataVolumeRange? = null) {

    @Keep
    data class DataVolumeRange(
        val min: Double,
        val max: Double,
        val unit: String
    )
}
