/*
 * Suspending wrapper that only calls a() on the given drawer state.
 */
package obfuscated

private suspend fun ModalDrawerStateCoroutine(drawerState: DrawerState) {
    drawerState.a()
}
