/*
 * Builds a ContactSnapshot for one conversation by walking the contact manager's entries in order.
 * Attachment events collect file, video and image ids, and image, video, text and file events
 * become render items. The walk ends early on a stop event or on a token that does not match, and
 * returns whatever it has gathered so far. If there is no session info, or the id differs from the
 * session's, all four snapshot fields are null.
 */
package obfuscated

class SessionEventSplitter(
    private val contactManager: ContactManager
) : Function1<String, ChannelContactState.ContactSnapshot> {
    override fun invoke(conversationId: String): ChannelContactState.ContactSnapshot {
        // With no session, the snapshot has all four fields null, which differs from the empty
        // lists returned for a matching session that has no events.
        val sessionInfo = contactManager.getSessionInfo() ?: return ChannelContactState.ContactSnapshot(
            null,
            null,
            null,
            null
        )
        // Only the entry values are used, in the map's iteration order, and that order fixes the
        // order of the render items.
        val events = contactManager.getEntries().map { it.value }
        if (conversationId != sessionInfo.id) {
            return ChannelContactState.ContactSnapshot(null, null, null, null)
        }
        val fileIds = mutableListOf<String>()
        val videoIds = mutableListOf<String>()
        val imageIds = mutableListOf<String>()
        val newItems = mutableListOf<RenderItem>()
        var tokenEventId: String? = null
        for (event in events) {
            when (event) {
                is AddressEvents.StopEvent -> {
                    // Returns the lists gathered so far, the same result a token mismatch reaches
                    // through break and the final return.
                    return ChannelContactState.ContactSnapshot(fileIds, videoIds, imageIds, newItems)
                }
                is AddressEvents.TokenEvent -> {
                    // For a session that is not new, each token must equal lastEventId; any other
                    // token ends the walk and keeps the items already collected.
                    if (!sessionInfo.isNew && event.id != sessionInfo.lastEventId) break
                    // All tokens must share one id: with tokens A, A, B, the walk stops at B.
                    if (tokenEventId != null && tokenEventId != event.id) break
                    tokenEventId = event.id
                }
                is AddressEvents.AttachmentEvent -> {
                    val fIds = event.fileIds
                    // Null id lists are skipped, and duplicates are kept, so an id that appears in
                    // two attachment events is listed twice.
                    if (fIds != null) fileIds.addAll(fIds)
                    val vIds = event.videoIds
                    if (vIds != null) videoIds.addAll(vIds)
                    val iIds = event.imageIds
                    if (iIds != null) imageIds.addAll(iIds)
                }
                is AddressEvents.ImageEvent -> {
                    newItems.add(
                        RenderItem.WrappedItem(
                            ContentModel.ImageContent(
                                ContentModel.ImageContent.Source.ImageContentSource(
                                    event.url,
                                    event.title
                                )
                            )
                        )
                    )
                }
                is AddressEvents.VideoEvent -> {
                    newItems.add(
                        RenderItem.WrappedItem(
                            ContentModel.VideoContent(
                                ContentModel.VideoContent.Source.VideoSource(
                                    event.url,
                                    event.title
                                )
                            )
                        )
                    )
                }
                is AddressEvents.TextEvent -> {
                    newItems.add(RenderItem.TextItem(event.text, null))
                }
                is AddressEvents.FileEvent -> {
                    newItems.add(RenderItem.FileItem(event.name, event.url))
                }
                else -> {}
            }
        }
        return ChannelContactState.ContactSnapshot(fileIds, videoIds, imageIds, newItems)
    }
}
