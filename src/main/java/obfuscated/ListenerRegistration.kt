/*
 * Wraps a function in yx5 and registers it with the given owner on the receiver.
 */
package obfuscated

fun ux5<*>.registerCallback(owner: Kr4, function: Function1<*, Unit>) {
    this.a(owner, yx5(function))
}
