/*
 * A CancellationException subtype that is created with a null message.
 */
package obfuscated

import java.util.concurrent.CancellationException

class CoroutineCancellation : CancellationException(null)
