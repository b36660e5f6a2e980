/*
 * When invoked on a LayoutScope, passes the current intrinsicSize, which may be null, with the
 * name "intrinsicSize" to the scope's mutex.put.
 */
package obfuscated

@GeneratedMarker
internal class IntrinsicSizeInspector :
    Function1<LayoutScope, Unit> {

    var intrinsicSize: IntrinsicSize? = null

    override fun invoke(
        p1: LayoutScope
    ) {
        p1.mutex.put(intrinsicSize, "intrinsicSize")
    }
}
