/*
 * Sealed parcelable option base: subclasses supply id, name and group type; contingent amount and
 * unit stay null unless overridden.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcelable
import de.talvovio.meincongstar.features.main.mars.OptionGroupType

sealed class Option : Parcelable {

    abstract val id: String
    abstract val name: String
    abstract val groupType: OptionGroupType
    open val contingentAmount: String? get() = null
    open val contingentUnit: String? get() = null
}
