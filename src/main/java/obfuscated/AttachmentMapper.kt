/*
 * Turns an attachment into media items. Each source kind yields at most one item: video, file and
 * link sources share mediaItemsOf, and an empty source gives no items.
 */
package obfuscated

fun Attachment.attachmentsOf(): List<MediaItem> {
    return when (val source = this.source) {
        is AttachmentSource.ImageSource -> listOfNotNull(
            MediaItem.of(source.image.media.url)
        )

        is AttachmentSource.VideoSource -> mediaItemsOf(source.video.payload)

        is AttachmentSource.EmptySource -> emptyList()

        is AttachmentSource.FileSource -> mediaItemsOf(source.file.payload)

        // A missing flag counts as set; only an explicit false clears it.
        is AttachmentSource.TextSource -> listOf(
            MediaItem(source.text.value, source.text.visible != false)
        )

        is AttachmentSource.LinkSource -> mediaItemsOf(source.link.payload)
    }
}

/**
 * A null payload gives an empty list; both YOUTUBE and VIDEO payloads map to one VIDEO item.
 */
fun mediaItemsOf(payload: MediaPayload?): List<MediaItem> {
    return payload?.let { mediaContainer ->
        when (mediaContainer.kind) {
            MediaPayload.Kind.YOUTUBE, MediaPayload.Kind.VIDEO -> listOf(
                MediaItem(MediaItem.Kind.VIDEO, mediaContainer.url)
            )

            MediaPayload.Kind.IMAGE -> listOf(
                MediaItem(MediaItem.Kind.IMAGE, mediaContainer.url)
            )
        }
    } ?: emptyList()
}
