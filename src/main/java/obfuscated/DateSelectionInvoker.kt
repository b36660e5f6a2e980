/*
 * Zero-argument callback that passes the captured dateInMillis to onDateSelectionChange each time
 * it is invoked, so the same date is reported on every call.
 */
package obfuscated

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

private class DateSelectionInvoker(
    private val onDateSelectionChange: Function1<Long, Unit>,
    private val dateInMillis: Long,
) : LambdaBase<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onDateSelectionChange.invoke(dateInMillis)
    }
}
