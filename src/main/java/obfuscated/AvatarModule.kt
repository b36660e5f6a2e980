/*
 * Binds the avatar cache as the singleton bitmap loader by returning it unchanged.
 */
package obfuscated

import javax.inject.Singleton

class AvatarModule {

    @Singleton
    @Provides
    fun provideAvatarRepository(
        avatarRepository: AvatarCache
    ): BitmapLoader2 {
        return avatarRepository
    }
}
