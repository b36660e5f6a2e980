/*
 * Composes the item at a global index by finding its interval and invoking that interval's item
 * content with the owner's item scope.
 */
package obfuscated

import androidx.compose.runtime.Composer

@AnnotationD
internal class SlotContent(
    val owner: ItemHost,
    val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            val owner = owner
            val intervals = owner.content.intervals
            val index = index
            val interval = intervals.intervalAt(index)
            // Example: index 7 in an interval starting at 5 gives local index 2.
            val localIndex = index - interval.startIndex
            val item = (interval.value as ItemBinding).item
            item.invoke(owner.itemScope, localIndex, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
