/*
 * A one-argument function that ignores its input and always returns null.
 */
package obfuscated

class NullResultFunction5 : Function1<Any?, Any?> {
    public override operator fun invoke(input: Any?): Any? = null

}
