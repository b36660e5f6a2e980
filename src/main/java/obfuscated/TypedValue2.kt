/*
 * A TypedBase2 subclass whose type starts as null and can be set only inside this class.
 */
package obfuscated

@ClassMarker
public class TypedValue2 protected constructor() : TypedBase2(null, null) {
    @field:FieldMarker
    override var type: String? = null
        private set
}
