/*
 * Holds only a nested enum of seven JSON token kinds, starting with UNKNOWN.
 */
package obfuscated;

public class JsonTokenizer {

    public enum TokenType {
        UNKNOWN,
        OBJECT,
        ARRAY,
        NUMBER,
        STRING,
        KEY,
        TOKEN
    }
}
