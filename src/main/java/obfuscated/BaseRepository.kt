package obfuscated

/**
 * The base of the app's repositories (UserPushRepository).
 */
abstract class BaseRepository
