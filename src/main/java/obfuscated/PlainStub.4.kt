package obfuscated

/**
 * Class with no members.
 */
class PlainStub
