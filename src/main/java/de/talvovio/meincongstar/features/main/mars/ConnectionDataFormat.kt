package de.talvovio.meincongstar.features.main.mars

/**
 * Enum representing different formats of connection data.
 */
enum class ConnectionDataFormat(val formatDescription : String) {
    /**
     * Each formatDescription equals its constant name, so name and description are
     * interchangeable.
     */
    NONE("NONE"),
    SHORT("SHORT"),
    FULL("FULL");

}
