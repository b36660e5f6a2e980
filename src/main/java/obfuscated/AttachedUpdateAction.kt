/*
 * Queues the owner's update with its commit action only while updates are enabled, it is attached
 * and it parents its view.
 */
package obfuscated

private class AttachedUpdateAction(private val owner: LayoutRunScope) : () -> Unit {
    override fun invoke() {
        if (owner.updatesEnabled && owner.isAttachedToWindow && owner.view.parent === owner) {
            LayoutRunScope.readObserver(owner).enqueue(owner, LayoutRunScope.commitAction, owner.update)
        }
    }
}
