/*
 * An empty class with no members, annotations or behaviour of its own.
 */
package obfuscated

class HelperStub2
