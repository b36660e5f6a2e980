/*
 * Three formats whose description strings equal their constant names exactly.
 */
package de.talvovio.meincongstar.shared.database

enum class ConnectionDataFormat(val formatDescription: String) {
    NONE("NONE"),
    SHORT("SHORT"),
    FULL("FULL")
}
