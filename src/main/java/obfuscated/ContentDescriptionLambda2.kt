/*
 * Wraps a ContentDescriptionResolver as a Context-to-String function that formats the resolver's
 * contentDescription with its formatArgs through DescriptionFormatter on each call.
 */
package obfuscated

import android.content.Context
import kotlin.jvm.internal.Lambda

internal class ContentDescriptionLambda2(private val instance: ContentDescriptionResolver) : Lambda<String>(1), (Context) -> String {
    override fun invoke(context: Context): String {
        return DescriptionFormatter.format(context, this.instance.contentDescription, this.instance.formatArgs)
    }
}
