package obfuscated

import androidx.annotation.StringRes

/** A dialog a view model asks its screen to show; its buttons ([DialogAction]) send their action back. */
sealed class Dialog<E> {
    abstract val primaryAction: DialogAction<E>?
    abstract val secondaryAction: DialogAction<E>?

    /** An error dialog with the message [messageResId]. */
    data class Error<E>(
        @StringRes val messageResId: Int,
        override val primaryAction: DialogAction<E>? = null,
        override val secondaryAction: DialogAction<E>? = null,
    ) : Dialog<E>()
}
