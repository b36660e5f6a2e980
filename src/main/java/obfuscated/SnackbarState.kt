/*
 * Holds the snackbar shown now in Compose state, together with a mutex that callers can lock. Each
 * Data completes its handle with either ActionPerformed or Dismissed.
 */
package obfuscated

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.resume
import kotlinx.coroutines.sync.Mutex

@Stable
class SnackbarState{

    @Stable
    class Data(
        override val title: String,
        override val subtitle: String,
        override val action: SnackbarAction?,
        private val handle: CancellableHandle<SnackbarResult>
    ) : SnackbarData{
        override fun performAction() {
            // The isActive check lets only the first of performAction or dismiss resume the
            // handle; later calls do nothing.
            if(handle.isActive){
                handle.resume(SnackbarResult.ActionPerformed)
            }
        }
        override fun dismiss() {
            if(handle.isActive){
                handle.resume(SnackbarResult.Dismissed)
            }
        }
    }

    val mutex = Mutex()
    val current = mutableStateOf<SnackbarData?>(null)
}
