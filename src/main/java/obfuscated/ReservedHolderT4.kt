package obfuscated

/**
 * A class declaring nothing, marked with GeneratedMarker as its sole annotation.
 */
@GeneratedMarker
class ReservedHolderT4
