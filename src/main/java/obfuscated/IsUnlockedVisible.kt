/*
 * A two-argument predicate that is true only when the lock state is UNLOCKED and the visible flag
 * is true; callers share the companion's single instance.
 */
package obfuscated

/** TwoArgFunction checking UNLOCKED state AND visible parameter. */
internal class IsUnlockedVisible : LambdaBase<Boolean>(2), TwoArgFunction<AccessLockState.LockState, Boolean, Boolean> {
    override fun invoke(lockState: AccessLockState.LockState, visible: Boolean): Boolean = lockState == AccessLockState.LockState.UNLOCKED && visible
    companion object {
        internal val instance: IsUnlockedVisible = IsUnlockedVisible()
    }
}
