/*
 * Suspend handler that always throws NullPointerException, whatever side-effect context it gets.
 */
package obfuscated

@Immutable
class NullSuspendHandler : SuspendHandler {
    override suspend fun SideEffectContext.handle() {
        throw NullPointerException()
    }
}
