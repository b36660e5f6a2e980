/*
 * Wraps a throwable: calls the held no-argument constructor reflectively, casts the new instance
 * to Throwable and sets the input as its cause.
 */
package obfuscated

import java.lang.reflect.Constructor

@GeneratedMarker
private class ExceptionWrapper(private val constructor: Constructor<*>) :
    LambdaBase<Throwable>(1),(Throwable) -> Throwable {
    override fun invoke(id: Throwable): Throwable {
        val _Constructor = constructor
        val inst = _Constructor.newInstance() as Throwable
        inst.initCause(id)
        return inst
    }
}
