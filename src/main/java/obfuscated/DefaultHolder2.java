/*
 * HolderBase subtype that also implements TypedMarker4, adding no members of its own.
 */
package obfuscated;

class DefaultHolder2 extends HolderBase implements TypedMarker4 {

}
