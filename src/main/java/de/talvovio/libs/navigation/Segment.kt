/*
 * A named navigation segment with an argument Bundle. It travels through a Parcel and compares by
 * name plus argument content, so equal segments can be matched or hashed after being restored.
 */
package de.talvovio.libs.navigation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import obfuscated.BundleEquality

class Segment(
    val name: String,
    val arguments: Bundle = Bundle()
) : Parcelable {

    /**
     * Reads in the same order as writeToParcel writes, first name and then arguments. Reordering
     * either side breaks restoring.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        arguments = parcel.readBundle()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeBundle(arguments)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Segment> {
        override fun createFromParcel(parcel: Parcel): Segment {
            return Segment(parcel)
        }

        override fun newArray(size: Int): Array<Segment?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two segments are equal only when their names match and BundleEquality.bundlesEqual accepts
     * their arguments.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Segment) return false

        if (name != other.name) return false
        // Bundles are compared by content, not by identity
        if (!BundleEquality.bundlesEqual(arguments, other.arguments)) return false

        return true
    }

    /**
     * For example, a name hash h and an argument hash b give 31*h + b. bundleHashCode must agree
     * with bundlesEqual to keep the equals/hashCode contract.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + BundleEquality.bundleHashCode(arguments)
        return result
    }

    override fun toString(): String {
        return "Segment(name=$name, arguments=$arguments)"
    }


}
