/*
 * Wraps a two-argument function in a FunctionHolder subclass and adds nothing of its own.
 */
package obfuscated

@DataClassAnnotation
class ViewBase(
    function: Function2<*, *, *>
) : FunctionHolder(function)
