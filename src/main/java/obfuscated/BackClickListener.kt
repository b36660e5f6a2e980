package obfuscated

import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen

/**
 * A click that closes [screen] the same way as its back action (defined in no file; written from
 * TopUpSuccessScreen, its caller).
 */
class BackClickListener(private val screen: BaseScreen) : View.OnClickListener {
    override fun onClick(view: View) = screen.navigateBack()
}
