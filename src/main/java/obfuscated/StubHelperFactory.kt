package obfuscated

/** Factory that never creates a helper and always fails. */
class StubHelperFactory : StorageHelper.Factory {
    /**
     * Throws for every config. A StorageHelper is never returned.
     */
    override fun create(config: StorageHelper.Config): StorageHelper {
        throw NullPointerException()
    }
}
