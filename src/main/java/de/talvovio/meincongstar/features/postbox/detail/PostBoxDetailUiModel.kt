package de.talvovio.meincongstar.features.postbox.detail

import android.content.Context
import de.talvovio.meincongstar.core.ui.components.ContentState
import obfuscated.PostBoxMessage

/**
 * What the postbox message detail shows: the message once loaded, whether it or an attachment is
 * loading, and the error dialog of a failed load.
 */
data class PostBoxDetailUiModel(
    val message: PostBoxMessage?,
    val isLoading: Boolean,
    val dialogMessageState: ContentState?,
    val isAttachmentDownloading: Boolean,
) {
    /** The error dialog wins; else a progress dialog while loading; else the content as it is. */
    val progressState: ContentState
        get() = dialogMessageState
            ?: if (isLoading || isAttachmentDownloading) ContentState.Loading<PostBoxDetailEvent>() else ContentState.Empty
}

/**
 * What the postbox message detail sends to its view model.
 */
sealed class PostBoxDetailEvent {
    data class DownloadAttachment(val attachment: PostBoxMessage.PostBoxAttachment) : PostBoxDetailEvent()
    data class OpenLink(val context: Context, val url: String) : PostBoxDetailEvent()
    object Dismiss : PostBoxDetailEvent()
    object Retry : PostBoxDetailEvent()
}
