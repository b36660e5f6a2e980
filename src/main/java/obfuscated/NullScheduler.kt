/*
 * Dispatcher with no scheduler whose schedule and hashCode throw NullPointerException, while any
 * two NullScheduler instances compare equal.
 */
package obfuscated

import androidx.compose.runtime.Immutable

@Immutable
class NullScheduler : Dispatcher {

    override fun getScheduler(): Scheduler? = null

    override fun schedule(task: ScopeToken) = throw NullPointerException()

    override fun hashCode(): Int = throw NullPointerException()

    override fun equals(`object`: Any?): Boolean = `object` is NullScheduler
}
