/*
 * Maps a LinkDto to a domain Link by copying url and requiresWebtoken.
 */
package obfuscated

import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.network.mars.link.LinkDto

object LinkMapper {
    @JvmStatic
    fun LinkDto.toLink(): Link = Link(
        url,
        requiresWebtoken
    )
}
