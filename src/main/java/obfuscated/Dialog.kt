package obfuscated

import androidx.annotation.StringRes

/** A dialog a view model asks its screen to show; its buttons ([DialogButton]) send their action back. */
sealed class Dialog<E> {
    abstract val primaryAction: DialogButton<E>?
    abstract val secondaryAction: DialogButton<E>?

    /** An error dialog with the message [messageResId]. */
    data class Error<E>(
        @StringRes val messageResId: Int,
        override val primaryAction: DialogButton<E>? = null,
        override val secondaryAction: DialogButton<E>? = null,
    ) : Dialog<E>()
}
