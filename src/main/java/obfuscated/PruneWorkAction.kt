/*
 * When invoked, calls y().d() on the held WorkDatabase. thisPruneWork must be assigned first, or
 * the lateinit read throws.
 */
package obfuscated

import androidx.work.impl.WorkDatabase

internal class PruneWorkAction protected constructor() :
    Function0<Unit> {
    internal lateinit var thisPruneWork: WorkDatabase

    override fun invoke() {
        this.thisPruneWork.y().d()
    }
}
