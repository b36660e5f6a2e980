package obfuscated;

/**
 * A marker annotation the compiled code carries on classes; it has no members and no effect at run time.
 */
public @interface ScopeMarker {
}
