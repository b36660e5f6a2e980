/*
 * Lists JSON token kinds: array and object bounds, names, scalar values, null and end of document.
 */
package obfuscated;

public enum JsonToken {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT;

    private JsonToken() {
    }
}
