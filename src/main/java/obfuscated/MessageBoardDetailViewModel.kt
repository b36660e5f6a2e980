/*
 * ViewModel state for a message board detail screen. It reads the message id from the saved state
 * handle. It exposes value flows for the pending action, the loading flag, a pending URL and a
 * pending message, and combinedState is derived from the last three.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import obfuscated.DataClassAnnotation
import obfuscated.GeneratedMarker
import obfuscated.InjectMarker

/**
 * ViewModel for the message board detail view.
 */
@GeneratedMarker
@DataClassAnnotation
class MessageBoardDetailViewModel @InjectMarker constructor(
    val messageBoardRepository: MessageBoardRepository,
    savedStateHandle: SavedStateHandle,
    val tracking: AnalyticsTracker,
    val trackingHelper: TeaserTracking,
    val resources: Resources,
    val authRepository: AuthRepository,
) : BaseViewModel() {
    /**
     * Read once at construction; null when the saved state holds nothing under this key.
     */
    val messageId: String? = savedStateHandle["MESSAGE_ID_EXTRA_DATA"]
    /**
     * Starts at Action.None.
     */
    val actionState = mutableValueFlow<Action>(Action.None)
    val loadingState = mutableValueFlow(false)

    val pendingUrl = mutableValueFlow<String?>(null)
    val pendingMessage = mutableValueFlow<International.Message?>(null)
    /**
     * Recomputed whenever pendingMessage, loadingState or pendingUrl changes, with
     * MultiCaseFunction(5) merging their current values.
     */
    val combinedState =
        DerivedStateFactory.combine(
            pendingMessage,
            loadingState,
            pendingUrl,
            MultiCaseFunction(5),
        )

    /**
     * Sealed so that handling code can match None, Finish and HandleUrlAction exhaustively; only
     * HandleUrlAction carries data, the URL.
     */
    @DataClassAnnotation
    sealed class Action {
        @DataClassAnnotation
        data object None : Action()

        @DataClassAnnotation
        data object Finish : Action()

        @DataClassAnnotation
        data class HandleUrlAction(val url: String) : Action()
    }
}
