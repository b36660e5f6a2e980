/*
 * An empty interface and its memberless implementing class.
 */
package obfuscated

interface ReservedStub43

class ReservedStub43Impl : ReservedStub43
