package obfuscated

/**
 * Empty type with no members; it carries no state.
 */
class EmptyMarkerBeta
