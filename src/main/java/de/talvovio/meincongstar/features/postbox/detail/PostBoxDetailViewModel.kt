/*
 * Holds the state for one post box message detail screen. It reads the message id from the saved
 * navigation state, loads that message through the repository and downloads its attachments. Four
 * mutable flows (message, loading flag, error dialog, download flag) are merged into one uiState,
 * so the screen observes a single model. Load failures become an error dialog with retry and
 * dismiss buttons, while download failures become a notification. nextAction carries one-shot
 * close or toast requests to the screen.
 */
package de.talvovio.meincongstar.features.postbox.detail

import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import obfuscated.NotificationHandler
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.withProgress
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.features.postbox.PostBoxRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import obfuscated.DialogButton
import obfuscated.ErrorResponseParser
import obfuscated.UrlLauncher
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.PostBoxMessage
import androidx.lifecycle.viewModelScope

class PostBoxDetailViewModel @Inject constructor(
    internal val navController: NavController,
    internal val notificationHandler: NotificationHandler,
    internal val postBoxRepository: PostBoxRepository,
    private val tracking: Tracking,
    internal val urlLauncher: UrlLauncher,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction. If the argument is missing, creating the view model throws, so
     * the screen cannot open without a message id.
     */
    internal val messageId: String = savedStateHandle.get<String>("argument message id")
        ?: throw IllegalArgumentException("message id must be set when opening message details")

    private val messageState = MutableStateFlow<PostBoxMessage?>(null)
    private val isLoading = MutableStateFlow(false)
    internal val errorState = MutableStateFlow<ContentState?>(null)
    private val isDownloading = MutableStateFlow(false)

    /**
     * Handle of the running attachment download, kept so that a new request can cancel it.
     */
    private var attachmentJob: Job? = null

    /**
     * One-shot actions for the screen; the screen sets Idle again once it has handled one.
     */
    val nextAction = MutableStateFlow<NextAction>(NextAction.Idle)

    /**
     * Any change in one of the four source flows rebuilds the whole PostBoxDetailUiModel, and
     * errorState feeds its dialog field.
     */
    val uiState = combineStates(
        messageState,
        isLoading,
        errorState,
        isDownloading,
    ) { message, loading, error, downloading ->
        PostBoxDetailUiModel(
            message = message,
            isLoading = loading,
            dialogMessageState = error,
            isAttachmentDownloading = downloading,
        )
    }

    fun refreshData() {
        isLoading.withProgress {
            // Clearing the old error first hides a previous dialog while the retry runs.
            errorState.value = null
            messageState.value = postBoxRepository.getPostBoxMessage(messageId)
        }.apply { onError = { handleError(it) } }.launchIn(viewModelScope, true)
    }

    private fun handleError(throwable: Throwable) {
        Logger.error(throwable, "Error loading postbox message details")
        // The parser may return null, and then the dialog is built with no text.
        val response = ErrorResponseParser.parse(throwable)
        errorState.value = ContentState.ErrorState(
            text = response?.errorText,
            positiveButton = DialogButton(R.string.dialog_retry, PostBoxDetailEvent.Retry),
            negativeButton = DialogButton(R.string.dialog_negative, PostBoxDetailEvent.Dismiss),
        )
    }

    fun downloadAttachment(attachment: PostBoxMessage.PostBoxAttachment) {
        isDownloading.withProgress {
            // coroutineScope suspends until the launched child finishes, so the download flag
            // covers the whole download and not just its launch.
            coroutineScope {
                // Only one attachment download runs at a time.
                attachmentJob?.cancel()
                attachmentJob = launch {
                    postBoxRepository.downloadAndShowAttachment(messageId, attachment)
                }
            }
        }.apply { onError = { throwable ->
            val errorMessage = throwable.message
            if (errorMessage != null) {
                // A throwable with a message shows that text; one without a message falls back to
                // the generic attachment error string.
                notificationHandler.showErrorNotificationWithMessage(errorMessage, "postbox_detail")
            } else {
                notificationHandler.showErrorNotification(R.string.postbox_attachment_error, "postbox_detail")
            }
        } }.launchIn(viewModelScope, true)
    }

    /**
     * Close and Idle are singletons; ShowToast may carry a null message.
     */
    sealed class NextAction {
        object Close : NextAction()
        object Idle : NextAction()
        data class ShowToast(val message: String?) : NextAction()
    }
}
