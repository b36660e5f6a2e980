package obfuscated

/**
 * The deep link actions the features register, found by their type.
 */
interface DeeplinkRegistry {
    fun register(action: DeeplinkAction)

    fun findByName(name: String): DeeplinkAction.OpenView?
}
