/*
 * Enumerates three environments, each carrying its lowercase string value in a field marked with
 * ValueFieldMarker.
 */
package obfuscated

enum class Environment(@field:ValueFieldMarker val value: String) {
    DEV("dev"),
    QA("qa"),
    PROD("prod")
}
