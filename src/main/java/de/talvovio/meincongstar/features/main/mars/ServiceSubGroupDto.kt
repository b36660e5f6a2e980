/*
 * One subgroup of options with its type and optional info text.
 */
package de.talvovio.meincongstar.features.main.mars

data class ServiceSubGroupDto(
    var type: OptionSubGroupType,
    var infoText: String?,
    var options: List<OptionDto>?
)
