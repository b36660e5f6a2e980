/*
 * Pairs a nullable area code with a cli; the pair counts as incomplete when either part is null or
 * empty.
 */
package de.talvovio.meincongstar.features.changecontactdata.mars

data class PhoneNumber(
    val areaCode: String?,
    val cli: String?
) {
    fun isIncomplete() = areaCode.isNullOrEmpty() || cli.isNullOrEmpty()
}
