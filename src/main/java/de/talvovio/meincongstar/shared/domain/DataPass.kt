/*
 * Describes a data pass by id, title, volume in bytes, price, duration, an optional type and a
 * list of bullets, and makes it Parcelable. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them. PriceTag, Duration and each BulletItem are written inline, in
 * place, and the bullets are preceded by their count.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DataPass(
    val id: String = "",
    val title: String = "",
    val volumeBytes: Long = 0L,
    val price: PriceTag = PriceTag(),
    val duration: Duration = Duration(),
    val type: String? = null,
    val bullets: List<BulletItem> = emptyList()
) : Parcelable {
    /**
     * If id or title is read back as null, !! throws here; writeToParcel never writes null for
     * them because both are non-null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        title = parcel.readString()!!,
        volumeBytes = parcel.readLong(),
        price = parcelableCreator<PriceTag>().createFromParcel(parcel),
        duration = Duration.CREATOR.createFromParcel(parcel),
        type = parcel.readString(),
        bullets = mutableListOf<BulletItem>().also { list ->
            val size = parcel.readInt()
            // A zero or negative count gives an empty list, since repeat then runs no times.
            repeat(size) {
                list.add(parcelableCreator<BulletItem>().createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeLong(volumeBytes)
        price.writeToParcel(parcel, flags)
        duration.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeInt(bullets.size)
        bullets.forEach { bullet -> bullet.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    /**
     * A null or any other type gives false.
     */
    fun isSpeedOn(): Boolean =
        type == TYPE_SPEED_ON

    companion object CREATOR : Parcelable.Creator<DataPass> {
        override fun createFromParcel(parcel: Parcel): DataPass {
            return DataPass(parcel)
        }

        override fun newArray(size: Int): Array<DataPass?> {
            return arrayOfNulls(size)
        }
    }
}
