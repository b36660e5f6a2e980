/*
 * Wraps a string and prints it inside angle brackets, so "x" prints as "<x>".
 */
package obfuscated

class ClosedMarker(val value: String) {

    override fun toString(): String {
        return "<$value>"
    }

}
