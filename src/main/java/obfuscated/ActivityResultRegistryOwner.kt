package obfuscated

/**
 * Implemented by anything that exposes an ActivityResultRegistry to callers.
 */
public interface ActivityResultRegistryOwner {
    /**
     * The ActivityResultRegistry of this owner.
     */
    public val activityResultRegistry: ActivityResultRegistry
}
