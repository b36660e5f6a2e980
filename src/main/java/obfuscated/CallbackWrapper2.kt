/*
 * CallbackSource implementation that only holds a handler taking one nullable argument.
 */
package obfuscated

class CallbackWrapper2(val handler: (Any?) -> Unit) : CallbackSource
