package obfuscated

/**
 * This class has no members or state; only its type and marker annotations distinguish it.
 * Empty class carrying only its marker annotations.
 */
@ClassTag
@GeneratedMarker
public class ShellMarker
