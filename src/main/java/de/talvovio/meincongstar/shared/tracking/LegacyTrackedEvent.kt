/*
 * Open event holder with a nullable category, a required name and a parameter name that defaults
 * to empty; @JvmOverloads gives Java a two-argument constructor, and toString returns only the
 * name.
 */
package de.talvovio.meincongstar.shared.tracking

open class LegacyTrackedEvent @JvmOverloads constructor(
    val category: String?,
    val name: String,
    val parameterName: String = ""
) {

    override fun toString(): String {
        return name
    }

    companion object
}
