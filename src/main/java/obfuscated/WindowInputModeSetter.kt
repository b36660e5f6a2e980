package obfuscated

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import de.talvovio.meincongstar.R

// Switches the window to resize mode while shown and restores the default mode when disposed.
@Composable
public fun KeyboardManagerEffect() {
    // Null when the context has no activity; both effects then do nothing.
    val activity = LocalContext.current.findActivity()
    LaunchEffect(Unit) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
    // Read during composition so the dispose callback only restores a captured value.
    val integer = LocalResources.current.getInteger(R.integer.default_soft_input_mode)
    // Restores the resource-defined mode, not the mode the window had before this effect ran.
    DisposeEffect(Unit) {
        onDispose {
            activity?.window?.setSoftInputMode(integer)
        }
    }
}
