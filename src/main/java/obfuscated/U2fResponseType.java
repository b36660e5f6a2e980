/*
 * Two response kinds, each of which prints as the fixed string it was built with: toString returns
 * that wire value instead of the constant name.
 */
package obfuscated;

@Deprecated
public enum U2fResponseType {
    REGISTER("u2f_register_response"),
    SIGN("u2f_sign_response");
    
    private final String wireValue;

    @Override
    public final String toString() {
        return this.wireValue;
    }

    private U2fResponseType(String str) {
        this.wireValue = str;
    }
}
