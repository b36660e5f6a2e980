package obfuscated

/**
 * Empty class with no annotation and no members.
 */
class PlainStub
