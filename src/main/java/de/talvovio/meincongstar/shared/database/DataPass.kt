/*
 * Parcelable data pass offer with byte volume, price, duration and bullets; isSpeedOn holds only
 * when type equals SPEED_ON, so a null type gives false.
 */
package de.talvovio.meincongstar.shared.database

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DataPass(
    val id: String = "",
    val title: String = "",
    val volumeBytes: Long = 0,
    val price: PriceTag = PriceTag(),
    val duration: Duration = Duration(),
    val type: String? = null,
    val bullets: List<BulletItem> = emptyList()
) : Parcelable {
    fun isSpeedOn(): Boolean = type == TYPE_SPEED_ON
}

const val TYPE_SPEED_ON = "SPEED_ON"
