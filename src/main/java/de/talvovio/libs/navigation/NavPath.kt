package de.talvovio.libs.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An absolute or relative path within the navigation graph.
 */
@Parcelize
public data class NavPath(
    public val segments: List<Segment>,
    public val absolute: Boolean,
) : Parcelable {

    /**
     * Absolute paths get a leading slash; an empty absolute path renders as "/" and an empty
     * relative path as "".
     */
    override fun toString(): String = (if (absolute) "/" else "") + segments.joinToString("/") { it.name }
}
