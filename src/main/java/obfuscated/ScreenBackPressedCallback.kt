package obfuscated

import androidx.activity.OnBackPressedCallback
import de.talvovio.meincongstar.core.ui.BaseScreen

/**
 * The back press of a BaseScreen: always enabled, it hands the press to the screen's navigateBack.
 */
class ScreenBackPressedCallback(private val screen: BaseScreen) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        screen.navigateBack()
    }
}
