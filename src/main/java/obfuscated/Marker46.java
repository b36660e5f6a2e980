/*
 * Empty abstract class that declares no members.
 */
package obfuscated;

public abstract class Marker46 {}
