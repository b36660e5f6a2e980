/*
 * Holds one shared z14.a, built once from five short field-name strings.
 */
package obfuscated;

class JsonFieldNames {

    public static final z14.a KEYS = z14.a.a("nm", "c", "o", "tr", "hd");

    private JsonFieldNames() {
    }
}
