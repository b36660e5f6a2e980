/*
 * Copies a FootnoteDto field by field into the domain Footnote; JvmName fixes the class name that
 * Java callers use.
 */
@file:JvmName("FootnoteDtoKt")

package de.talvovio.meincongstar.features.main.mars

import de.talvovio.meincongstar.shared.domain.Footnote

fun FootnoteDto.toDomainModel(): Footnote {
    return Footnote(
        indexNumber = indexNumber,
        title = title,
        description = description,
        forOption = forOption
    )
}
