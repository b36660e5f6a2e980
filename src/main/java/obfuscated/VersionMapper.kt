/*
 * Turns one version from the communication settings response into the screen's version model, with
 * one entry per section, kept in the response's order.
 */
package obfuscated

import de.talvovio.meincongstar.features.settings.data.CommunicationSettingsResponseDto

/** Maps a version of the communication settings' response to the screen's [VersionState.Version]. */
object VersionMapper {
    /**
     * Each section's type becomes the entry's key and its key the label; a null selected flag
     * counts as not selected.
     */
    fun map(version: CommunicationSettingsResponseDto.Version) = VersionState.Version(
        version = version.version,
        entries = version.sections.map { section ->
            VersionState.Entry(
                key = section.type,
                label = section.key,
                title = section.title,
                text = section.body,
                selected = section.selected == true,
            )
        },
    )
}
