package obfuscated

/**
 * Declares no members, so ReservedStub43 can have no abstract members.
 */
class ReservedStub43Impl : ReservedStub43
