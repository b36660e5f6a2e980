/*
 * Describes one data pass by its byte volume, with nested price, duration and bullet objects.
 */
package de.talvovio.meincongstar.core.network.mars.datapass

import androidx.annotation.Keep

/**
 * bullets is nullable; a constructor call that omits it gets an empty list.
 */
@Keep
data class DataPassDto(
    val id: String,
    val title: String,
    val volumeBytes: Long,
    val price: PriceTagDto,
    val duration: DurationDto,
    val type: String,
    val bullets: List<BulletItemDto>? = listOf()
)
