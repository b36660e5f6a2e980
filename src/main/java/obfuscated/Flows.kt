package obfuscated

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The flow of one key of the [EncryptedDataStore], with the value it is reset to when the key is
 * removed.
 */
class Flows<T>(val flow: MutableStateFlow<T>, val defaultValue: T)
