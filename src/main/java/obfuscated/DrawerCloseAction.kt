/*
 * Zero-argument callback: when the drawer state's confirmStateChange accepts Closed, it launches
 * ModalDrawerStateCoroutine in the given scope, and it returns true either way.
 */
package obfuscated

internal class DrawerCloseAction(private val drawerState: DrawerState, private val scope: CoroutineScopeProvider) : LambdaBase<Boolean>(0), () -> Boolean {

    override fun invoke(): Boolean {
        if (drawerState.state.confirmStateChange(DrawerValue.Closed)) {
            CoroutineLauncher.launch(scope, null, null, ModalDrawerStateCoroutine(drawerState, null), 3)
        }
        return true
    }
}
