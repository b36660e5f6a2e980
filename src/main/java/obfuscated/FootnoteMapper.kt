/*
 * Maps a network FootnoteDto field for field onto the app's FootnoteData model.
 */
@file:JvmName("FootnoteMapper")

package obfuscated

import de.talvovio.meincongstar.core.network.mars.FootnoteDto

fun FootnoteDto.toFootnote() = FootnoteData(
    indexNumber = indexNumber,
    title = title,
    description = description,
    forOption = forOption
)
