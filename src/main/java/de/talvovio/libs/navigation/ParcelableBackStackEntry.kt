package de.talvovio.libs.navigation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import de.talvovio.libs.navigation.internal.ResultDispatcher

/**
 * A parcelable version of [BackStackEntry] which is used
 * by the [NavController]. An entry contains all necessary data
 * to perform persisting on recreation the back stack.
 *
 * @param name The name of the [Destination] to create
 * @param uuid The auto generated unique uuid
 * @param arguments The arguments of the [Bundle]
 * @param state The state [Bundle] of the [NavBackStackEntry]
 * @param visible If the item was visible
 * @param sharedViewModelStores The list of uuids of all
 * sharedViewModels which were used by this [NavBackStackEntry]
 * @param resultDispatcher If this entry would like to dispatch a result
 * @param result To be dispatched result
 */
internal data class ParcelableBackStackEntry(
    val name: String,
    val uuid: String,
    val arguments: Bundle,
    val state: Bundle,
    val detailTargets: List<String>,
    val visible: Boolean,
    val masterDetailOptions: MasterDetailOptions?,
    val sharedViewModelStores: List<String>,
    val resultDispatcher: ResultDispatcher<*, *>?,
    val result: Parcelable?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored in the other. The !! calls assume the writer never stored null for these fields.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        uuid = parcel.readString()!!,
        arguments = parcel.readBundle()!!,
        state = parcel.readBundle()!!,
        detailTargets = parcel.createStringArrayList()!!,
        visible = parcel.readInt() != 0,
        masterDetailOptions = parcel.readParcelable(ParcelableBackStackEntry::class.java.classLoader),
        sharedViewModelStores = parcel.createStringArrayList()!!,
        resultDispatcher = parcel.readParcelable(ParcelableBackStackEntry::class.java.classLoader),
        result = parcel.readParcelable(ParcelableBackStackEntry::class.java.classLoader)
    )

    /**
     * Order here defines the parcel layout: name, uuid, arguments, state, detailTargets, visible,
     * masterDetailOptions, sharedViewModelStores, resultDispatcher, result.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(uuid)
        out.writeBundle(arguments)
        out.writeBundle(state)
        out.writeStringList(detailTargets)
        out.writeInt(if (visible) 1 else 0)
        out.writeParcelable(masterDetailOptions, flags)
        out.writeStringList(sharedViewModelStores)
        out.writeParcelable(resultDispatcher, flags)
        out.writeParcelable(result, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelableBackStackEntry> {
        override fun createFromParcel(parcel: Parcel): ParcelableBackStackEntry {
            return ParcelableBackStackEntry(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableBackStackEntry?> {
            return arrayOfNulls(size)
        }
    }
}
