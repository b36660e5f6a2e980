/*
 * Never returns: after calling fW3.n() it throws NullPointerException on every invocation.
 */
package obfuscated

@GeneratedMarker
public class MissingTypefaceLambda : Function1<String, MutableState2<Any?>> {
    public override operator fun invoke(it: String): MutableState2<Any?> {
        fW3.n()
        throw NullPointerException()
    }
}
