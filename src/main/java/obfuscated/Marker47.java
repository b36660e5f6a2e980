/*
 * Empty interface that declares no members.
 */
package obfuscated;

public interface Marker47 {}
