/*
 * Lists three formats, each with its own formatDescription text.
 */
package de.talvovio.meincongstar.shared.domain

enum class ConnectionDataFormat(val formatDescription: String) {
    NONE("None"),
    SHORT("SHORT"),
    FULL("FULL"),
}
