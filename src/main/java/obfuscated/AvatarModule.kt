package obfuscated

class AvatarModule {

    @SingleInstance
    @Provides
    fun provideAvatarRepository(
        avatarRepository: AvatarCache
    ): BitmapLoader2 {
        // The cache instance is handed out as the loader itself, with no wrapper.
        return avatarRepository
    }
}
