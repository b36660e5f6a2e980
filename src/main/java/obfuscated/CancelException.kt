/*
 * Cancellation exception with an optional message; the no-argument constructor passes a null
 * message.
 */
package obfuscated

import java.util.concurrent.CancellationException

@DataClassAnnotation
class CancelException : CancellationException {

    constructor() : super(null)

    constructor(string: String): super(string)
}
