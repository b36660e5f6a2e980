package obfuscated

/**
 * Has no members.
 */
class UnusedStub {
}
