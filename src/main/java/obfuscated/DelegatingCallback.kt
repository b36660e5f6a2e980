/*
 * Declares a CallbackTarget that only holds a Handler2 delegate and adds no behavior.
 */
package obfuscated

private class DelegatingCallback(val delegate: Handler2) : CallbackTarget
