/*
 * Yields a job's child jobs from its current state. A lone child handle yields one job, a state
 * that is not Incomplete yields none, and an incomplete state walks its node list.
 */
package obfuscated

@GeneratedMarker
class ChildrenSequenceBuilder(
    private val job: JobSupport,
) {
    suspend fun SequenceScope<Job>.invoke() {
        val state = this@ChildrenSequenceBuilder.job.state
        if (state is ChildHandleNode) {
            this.yield(state.childJob)
        } else if (state !is Incomplete) {
            return
        } else {
            val list = state.list ?: return
            // The walk starts after the list head and ends when it gets back to it.
            var cur: LockFreeLinkedListNode = list.next as LockFreeLinkedListNode

            // Yields the job of every child node in the list
            while (cur != list) {
                if (cur is ChildHandleNode) {
                    this.yield(cur.childJob)
                }
                cur = cur.nextNode
            }
        }
    }
}
