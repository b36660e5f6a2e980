package de.talvovio.meincongstar.core.ui.components

import androidx.annotation.StringRes
import obfuscated.DialogButton

/**
 * What a screen's ProgressLayout shows over or in place of its content, as the view models set it:
 * loading, loaded, idle, a message, or an error dialog whose buttons send their actions as events.
 */
sealed class ContentState {
    /**
     * A progress dialog; with isIndeterminate the content stays composed behind it. Cancelling
     * sends the action's event, if there is one.
     */
    class Loading<T>(
        val isIndeterminate: Boolean = true,
        val message: String? = null,
        val action: DialogButton<T>? = null,
    ) : ContentState()

    /** Loaded: the content shows as it is. */
    object Empty : ContentState()

    /** Nothing loaded and nothing to show. */
    object Idle : ContentState()

    /** Waiting for the first content: the skeleton shows. */
    object Ready : ContentState()

    /** A message in place of the content. */
    class TextContent(@StringRes val textRes: Int) : ContentState()

    /**
     * An error dialog over the content: a headline, the message as a resource or as text (text
     * wins), a positive (retry) and an optional negative (cancel) button.
     */
    class ErrorState<T>(
        @StringRes val headline: Int? = null,
        @StringRes val message: Int? = null,
        val text: String? = null,
        val positiveButton: DialogButton<T>? = null,
        val negativeButton: DialogButton<T>? = null,
    ) : ContentState()
}
