package obfuscated

/**
 * Has no members.
 */
class UnusedHolder {
}
