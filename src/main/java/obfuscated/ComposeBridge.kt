/*
 * Interface that extends eL3 and declares no members of its own.
 */
package obfuscated

interface ComposeBridge : eL3
