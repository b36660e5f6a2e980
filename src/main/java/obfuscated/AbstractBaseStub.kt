/*
 * Declares an empty abstract class with a no-argument constructor and no members.
 */
package obfuscated

abstract class AbstractBaseStub()
