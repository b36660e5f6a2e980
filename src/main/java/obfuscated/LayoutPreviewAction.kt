/*
 * Singleton two-argument function that builds an object from the context and arguments, then calls
 * its a method.
 */
package obfuscated

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object LayoutPreviewAction : Lambda<Unit>(2), Function2<Context, ActionArgs, Unit> {

    override fun invoke(context: Context, args: ActionArgs) {
        com.urbanairship.android.layout.ui.a(context, args).a()
    }
}
