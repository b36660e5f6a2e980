/*
 * Marker interface that adds nothing to MappableBase beyond being a distinct type.
 */
package obfuscated;

public interface Mappable extends MappableBase
{
}
