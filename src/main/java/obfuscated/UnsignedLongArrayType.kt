/*
 * Declares a member-less ValueHolder subclass typed to UnsignedLong, tagged with marker
 * annotations.
 */
package obfuscated

@ExperimentalMarker
@ValueMarker
@FillProxy
public class UnsignedLongArrayType : ValueHolder<UnsignedLong>()
