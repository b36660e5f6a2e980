/*
 * Adapts a stored content lambda into a three-argument callable: each invoke writes the tracker,
 * switches an Unknown source to Content, then forwards scope and composer to content. The three
 * fields it reads must be set before the first call, or access throws.
 */
package obfuscated

import androidx.compose.runtime.Composer

class ComposableContentHolder protected constructor() : Function3<ContentScope, Composer, Int, Unit> {
    internal lateinit var compositionSource: ValueRef<CompositionSource>
    internal lateinit var content: Function3<ContentScope, Composer, Int, Unit>
    internal lateinit var contentTracker: MutableState<Unit>
    internal lateinit var invalidationStrategy: InvalidationStrategy

    override fun invoke(
        scope: ContentScope,
        composer: Composer,
        changed: Int,
    ) {
        contentTracker.value = Unit

        // The first invocation marks the source as coming from the content
        if (compositionSource.value == CompositionSource.Unknown) compositionSource.value = CompositionSource.Content

        // The 0xe mask keeps only bits 1 to 3, e.g. changed 0x17 passes 0x6.
        content(scope, composer, changed and 0xe)
    }

}
