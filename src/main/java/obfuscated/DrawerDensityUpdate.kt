/*
 * A callable that, each time it is invoked, writes the stored density into the drawer's density
 * state.
 */
package obfuscated

internal class DrawerDensityUpdate(private val drawerState: DrawerStateModel, private val density: ScreenDensity): () -> Unit {
    override fun invoke() {
        drawerState.densityState.value = density
    }
}
