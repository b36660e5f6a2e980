/*
 * Abstract type with no members of its own that serves as a common supertype.
 */
package obfuscated;

public abstract class BaseKind {}
