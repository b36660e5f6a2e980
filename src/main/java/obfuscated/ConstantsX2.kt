/*
 * Object holding DEFAULT_INDEX = 0; its init block constructs SizedContainer(0).
 */
package obfuscated

@ClassMarker
public object ConstantsX2 {
    public const val DEFAULT_INDEX: Int = 0

    init {
        SizedContainer(0)
    }
}
