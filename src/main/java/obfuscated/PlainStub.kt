package obfuscated

/**
 * Empty class with no annotation and no members.
 * Empty class with no members.
 * Class with no members.
 */
class PlainStub
