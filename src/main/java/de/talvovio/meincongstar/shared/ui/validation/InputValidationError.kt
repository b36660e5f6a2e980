/*
 * Gives input validation failures their own MarsError type, passing either a message alone or a
 * message, code and reason to the parent constructors.
 */
package de.talvovio.meincongstar.shared.ui.validation

import de.talvovio.meincongstar.core.network.MarsError

class InputValidationError : MarsError {
    constructor(detailMessage: String?) : super(detailMessage)
    constructor(
        detailMessage: String?,
        errorCode: String,
        errorReason: String?
    ) : super(detailMessage, errorCode, errorReason)

}
