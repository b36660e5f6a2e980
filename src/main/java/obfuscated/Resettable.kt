package obfuscated

/** A model holding per-user state that a new login resets (LoginModel resets every registered one). */
interface Resettable {
    fun reset()
}
