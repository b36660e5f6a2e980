/*
 * Acts as a one-argument function. When it is called with a LayoutScope, it puts the stored
 * intrinsic size mode into that scope's mutex under the name "intrinsicSize".
 */
package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@GeneratedMarker
class IntrinsicSizeInspector2(
    val intrinsicSize: IntrinsicSizeMode
) : Lambda<Unit>(arity = 1),
    Function1<LayoutScope, Unit> {

    override fun invoke(layoutScope: LayoutScope) {
        with(receiver = layoutScope) {
            mutex.put(
                intrinsicSize,
                "intrinsicSize"
            )
        }
    }
}
