package obfuscated

/**
 * Empty interface that declares no members.
 */
@InterfaceMarker
public interface AnnotatedContract
