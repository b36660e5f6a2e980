/*
 * Cancellation exception that carries an integer reason code, exposed through its reason property.
 */
package obfuscated

import java.util.concurrent.CancellationException

@Keep2
public final class CancellationWithReason(val reason: Int) : CancellationException()
