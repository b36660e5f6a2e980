package obfuscated

/**
 * Carries no state or behavior; instances exist only to be created.
 */
class EmptyMarker {
    constructor()
}
