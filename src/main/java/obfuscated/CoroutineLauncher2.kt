/*
 * No-argument callback that launches SelectionUpdateBlock for the filter-dialog holder in
 * UNDISPATCHED mode. It then sets the status holder's handle to SelectionHandle.None.
 */
package obfuscated

import kotlin.jvm.functions.Function0

@GeneratedMarker
public class CoroutineLauncher2(
  public val `$_statusFlow`: SelectionStateHolder,
  public val `$dispatchers`: CoroutineScopeProvider,
  public val `$providersFilterDialogStateHolder`: SelectionStateHolder,
) : Function0<Unit> {
  public override operator fun invoke() {
    CoroutineLauncher.launch(`$dispatchers`, null, LaunchMode.UNDISPATCHED,
        SelectionUpdateBlock(`$providersFilterDialogStateHolder`, null), 1)
    `$_statusFlow`.updateHandle(SelectionHandle.None)
  }
}
