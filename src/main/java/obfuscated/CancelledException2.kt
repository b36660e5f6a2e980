/*
 * Cancellation exception that can be created with or without a message.
 */
package obfuscated

import java.util.concurrent.CancellationException

class CancelledException2: CancellationException {
    constructor() : super(null)
    constructor(message: String?) : super(message)
}
