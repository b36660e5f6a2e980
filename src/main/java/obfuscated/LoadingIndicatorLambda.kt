/*
 * Holds the arguments of a ViewGroup call and replays them on invoke, setting the lowest bit of
 * changed and ignoring the flags passed in.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class LoadingIndicatorLambda(
    private val loading: ImageRequestSource,
    private val contentDescription: String,
    private val modifier: Modifier,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> { 
	override fun invoke(composer: Composer, flags: Int) {
		ViewGroup(loading, contentDescription, modifier, composer, changed or 1)
	}
}
