/*
 * Keeps one remembered pinnable item per value and provider. It refreshes the item's index and
 * dismiss-holder link, runs a disposable effect for it, and composes content with the item
 * provided as the new dismiss local. A restart lambda with the same arguments is always stored at
 * the end.
 */
package obfuscated

import androidx.compose.runtime.Composer

@GeneratedMarker
object ValueProviderHost {

    @JvmStatic
    fun ProvideValue(value: Any?, index: Int, provider: PinnedItems, content: ComposeLayout, composer: Composer, changed: Int) {
        var i: Int
        val composerImpl = composer.r(872548579)
        // Each parameter gets two bits: the higher one when the composer check returns true, the
        // lower one when it does not. Bits already set by the caller are kept.
        if (changed and 6 == 0) {
            i = changed or (if (composerImpl.n(value)) 4 else 2)
        } else {
            i = changed
        }
        if (changed and 48 == 0) {
            i = i or (if (composerImpl.k(index)) 32 else 16)
        }
        if (changed and 384 == 0) {
            i = i or (if (composerImpl.n(provider)) 256 else 128)
        }
        if (changed and 3072 == 0) {
            i = i or (if (composerImpl.n(content)) 2048 else 1024)
        }
        // If all four parameters take the lower bit, i and 1171 is 2+16+128+1024 = 1170, so the
        // second argument is false.
        if (composerImpl.F(i and 1, (i and 1171).toInt() != 1170)) {
            val changed2 = composerImpl.N(value) or composerImpl.N(provider)
            var next = composerImpl.h()
            // A new item is made only when value or provider changed or the slot read returns
            // Composer.a.b. Otherwise the remembered item is reused with its counts and callback.
            if (changed2 || next === Composer.a.b) {
                next = PinnableItem(value, provider)
                composerImpl.H(next)
            }
            val item = next as PinnableItem
            // Reassigned on every pass, so a remembered item follows index changes without being
            // recreated.
            item.index = index
            val localDismissCallback = DismissLocals.LocalDismissCallback
            val dismissCallback = composerImpl.Q(localDismissCallback) as DismissCallbackHolder?

            // Update the parent holder without recording snapshot reads.
            val snapshot = SnapshotAccess.current()
            val observer = snapshot?.readObserver()
            val previous = SnapshotAccess.enterNonObservable(snapshot)
            try {
                if (dismissCallback !== item.parentHolder.value) {
                    item.parentHolder.value = dismissCallback
                    // The callback is swapped only while activeCount is positive: the old callback
                    // gets onDismiss, and the new holder's callback (or null) replaces it.
                    if (item.activeCount > 0) {
                        item.parentCallback?.onDismiss()
                        item.parentCallback = dismissCallback?.getCallback()
                    }
                }
            } finally {
                // Runs even if the update throws, so the earlier observation state is always
                // restored.
                SnapshotAccess.restoreNonObservable(snapshot, previous, observer)
            }
            val changed3 = composerImpl.N(item)
            var nextClickHandler = composerImpl.h()
            if (changed3 || nextClickHandler === Composer.a.b) {
                nextClickHandler = ClickHandler2(6, item)
                composerImpl.H(nextClickHandler)
            }

            Effects.disposable(item, nextClickHandler as Function1<Any?, Any?>, composerImpl)

            // Moving the content bits down six places puts them in the callee's second parameter
            // slot, for example 1024 becomes 16, and the result is ORed with 8.
            androidx.compose.runtime.g.a(localDismissCallback.provide(item), content, composerImpl, (i shr 6 and 112) or 8)
        } else {
            composerImpl.y()
        }
        val endRestartGroup = composerImpl.a0()
        if (endRestartGroup != null) {
            // This lets a later recomposition rerun ProvideValue with the original arguments and
            // changed mask.
            endRestartGroup.d = RestartLambda(value, index, provider, content, changed, 6)
        }
    }

}
