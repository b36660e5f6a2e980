/*
 * Empty public interface that declares no members.
 */
package obfuscated

public interface MarkerInterface28
