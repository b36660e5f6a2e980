/*
 * Composable function that returns a RemoteAction's title as a String, read inside a replaceable
 * group with a fixed key.
 */
package obfuscated

import android.app.RemoteAction
import androidx.compose.runtime.Composer

internal class RemoteActionTitle(val action: RemoteAction) : Function2<Composer, Int, String> {

    override fun invoke(composer: Composer, changed: Int): String {
        composer.startReplaceGroup(-1376593684)
        val title = action.title.toString()
        composer.endReplaceGroup()
        return title
    }
}
