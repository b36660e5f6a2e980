/*
 * Package-private final class that implements Marker57 and adds no members.
 */
package obfuscated;

final class EmptyMarker58 implements Marker57
{

}
