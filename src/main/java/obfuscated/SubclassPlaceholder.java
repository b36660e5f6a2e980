/*
 * Declares an empty subclass of BaseHolder marked with the ClassMarker annotation.
 */
package obfuscated;

@ClassMarker
class SubclassPlaceholder extends BaseHolder
{
}
