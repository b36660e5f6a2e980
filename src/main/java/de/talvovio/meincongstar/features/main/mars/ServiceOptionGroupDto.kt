/*
 * Describes one group of service options, split into subgroups, with optional no-option
 * information and footnotes.
 */
package de.talvovio.meincongstar.features.main.mars

import com.google.gson.annotations.SerializedName

data class ServiceOptionGroupDto(
    var type: OptionGroupType,
    var name: String?,
    @SerializedName("subgroups") var subGroups: List<ServiceSubGroupDto> = emptyList(),
    var noOption: NoOptionInformationDto?,
    var groupFootnotes: List<FootnoteDto>?
)
