/*
 * Phone number kept as a separate, nullable area code and line number.
 */
package de.talvovio.meincongstar.shared.domain

data class Phone(
    val areaCode: String?,
    val lineNumber: String?,
)
