package obfuscated

/**
 * A private empty class with no members and no marker annotation.
 */
private class EmptyMarkerTheta
