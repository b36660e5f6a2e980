/*
 * Composes one cached list item: it re-resolves the item's index from its key when the cached
 * index is stale, renders the slot when found, and keeps a disposable effect keyed on the item
 * key.
 */
package obfuscated

import androidx.compose.runtime.Composer

@AnnotationD
internal class ListItemContent(
    val parentState: ComposableLambdaCache,
    val itemState: ComposableLambdaCache.LambdaCacheEntry
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            val parentState = parentState
            val itemSource = parentState.itemProvider.invoke() as ItemSource
            val entry = itemState
            var index = entry.hash
            val count = itemSource.itemCount()
            val key = entry.key

            // Look the key up again when the cached index no longer points at it
            if (index >= count || itemSource.getKey(index) != key) {
                // Example: cached index 3 but the key now sits at 5, so indexOf returns 5 and the
                // cache becomes 5; a result of -1 leaves the old index cached.
                index = itemSource.indexOf(key)
                if (index != -1) {
                    // Cache the index for faster access
                    entry.hash = index
                }
            }

            // A missing key still emits an empty replace group, so both branches produce a group.
            if (index != -1) {
                composer.startReplaceGroup(-1664741271)
                SlotRenderer.render(itemSource, parentState.intervalKey, index, entry.key, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1664505826)
                composer.endReplaceGroup()
            }

            val entryChanged = composer.changedInstance(entry)
            var effect = composer.rememberedValue()
            // The effect is rebuilt only when the entry instance changes or nothing was remembered
            // yet.
            if (entryChanged || effect === Composer.Empty) {
                effect = ClickHandler2(5, entry)
                composer.updateRememberedValue(effect)
            }
            Effects.disposableEffect(key, effect as Function1<*, *>, composer)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
