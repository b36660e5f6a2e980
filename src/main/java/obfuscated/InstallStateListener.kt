/*
 * Listener that casts each state to a Play Core InstallState and reads its code through c(). It
 * then emits an update state to the completer: UpdateManagerOnly carrying the callback when the
 * code is 11, otherwise InitialState(0).
 */
package obfuscated

import com.google.android.play.core.install.InstallState

private class InstallStateListener(
    private val completer: FlowCollectorScope,
    private val callback: NavigationHandler,
) : Item {
    override fun onStateChanged(state: Any) {
        // The cast throws ClassCastException for any state that is not an InstallState.
        val state2 = (state as InstallState).c()
        // 11 is the downloaded install status.
        if (state2 == 11) {
            UpdateStateEmitter.emit(
                this@InstallStateListener.completer,
                AppUpdateState.UpdateManagerOnly(this@InstallStateListener.callback)
            )
        } else {
            UpdateStateEmitter.emit(
                this@InstallStateListener.completer,
                AppUpdateState.InitialState(0)
            )
        }
    }
}
