package obfuscated

import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputContentInfo

/**
 * Wraps an [InputConnection], rejecting every commitContent() call and
 * reporting every performPrivateCommand() call as handled.
 */
class RestrictedInputConnection(
    connection: InputConnection?,
    mutable: Boolean,
) : InputConnectionWrapper(connection, mutable) {
    /**
     * Returning false reports the content as not accepted, and the wrapped connection is never
     * called.
     */
    override fun commitContent(
        inputContentInfo: InputContentInfo,
        flags: Int,
        bundle: Bundle?,
    ): Boolean = false

    /**
     * Reports the command as handled without passing it to the wrapped connection.
     */
    override fun performPrivateCommand(action: String?, bundle: Bundle?): Boolean = true
}
