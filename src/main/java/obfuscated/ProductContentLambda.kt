/*
 * When F accepts the changed bits, provides tabState through TabLocals.LocalHitTestProvider and
 * passes it to g.a with a remembered SegmentedTabContent built from content and actions. The
 * second argument to F is false only when the low two bits equal 2, e.g. for changed 2 or 6, and
 * true for 0, 1 or 3.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

internal class ProductContentLambda(
    val content: ComposableLambda,
    val actions: SegmentedTabState,
    val tabState: PagerState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            androidx.compose.runtime.g.a(
                TabLocals.LocalHitTestProvider.provides(tabState),
                ComposableLambdas.rememberLambda(610483127, composer, SegmentedTabContent(content, actions)),
                composer,
                56,
            )
        } else {
            composer.y()
        }
    }
}
