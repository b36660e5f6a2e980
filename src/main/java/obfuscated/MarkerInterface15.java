/*
 * Empty interface extending MarkerBase, adding no members of its own.
 */
package obfuscated;

public interface MarkerInterface15 extends MarkerBase { }
