/*
 * Holds a communication settings response as a granted and a current Version, each a version
 * string with a list of sections.
 */
package de.talvovio.meincongstar.features.settings.data

import androidx.annotation.Keep

@Keep
data class CommunicationSettingsResponseDto(
    val grantedVersion: Version,
    val currentVersion: Version,
) {
    @Keep
    data class Version(val version: String, val sections: List<SectionDto>)

    /**
     * Every field is optional; selected defaults to false instead of null.
     */
    @Keep
    data class SectionDto(
        val type: String? = null,
        val layout: String? = null,
        val presentation: String? = null,
        val title: String? = null,
        val body: String? = null,
        val key: String? = null,
        val selected: Boolean? = false
    )
}
