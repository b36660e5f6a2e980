/*
 * Generic marker interface with type parameter Q that adds no members to BaseMarker.
 */
package obfuscated

public interface GenericMarker2<Q> : BaseMarker
