package obfuscated

/**
 * This class has no members or state; only its type and ClassTag annotation distinguish it.
 */
@ClassTag
public class BareMarker
