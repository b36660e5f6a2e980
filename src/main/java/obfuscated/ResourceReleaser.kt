package obfuscated

/**
 * Resets [owner] and clears its current value when released.
 */
@ClassMarker
class ResourceReleaser(val owner: SelectionStateHolder) : ComposeResult {
    /**
     * reset runs before activeValue is cleared, and both happen on every release.
     */
    override fun release() {
        owner.reset()
        owner.activeValue = null
    }
}
