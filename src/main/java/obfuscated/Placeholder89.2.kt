package obfuscated

/**
 * Implements MarkerContract but adds no members of its own.
 */
class Placeholder89 : MarkerContract
