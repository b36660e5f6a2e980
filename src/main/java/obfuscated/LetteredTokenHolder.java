/*
 * Twenty-two empty final nested classes, TokenA through TokenV, held in a final holder class.
 * Every constructor, the holder's included, is private, so none of these types can be instantiated
 * from outside its own class. They carry no fields or methods.
 */
package obfuscated;

public final class LetteredTokenHolder {
    /**
     * There are no callers here, so the holder only groups the token types.
     */
    private LetteredTokenHolder() {}

    /**
     * Only construction is blocked: class literals such as TokenA.class and the types themselves
     * can still be referenced freely.
     */
    public static final class TokenA { private TokenA() {} }
    public static final class TokenB { private TokenB() {} }
    public static final class TokenC { private TokenC() {} }
    public static final class TokenD { private TokenD() {} }
    public static final class TokenE { private TokenE() {} }
    public static final class TokenF { private TokenF() {} }
    public static final class TokenG { private TokenG() {} }
    public static final class TokenH { private TokenH() {} }
    public static final class TokenI { private TokenI() {} }
    public static final class TokenJ { private TokenJ() {} }
    public static final class TokenK { private TokenK() {} }
    public static final class TokenL { private TokenL() {} }
    public static final class TokenM { private TokenM() {} }
    public static final class TokenN { private TokenN() {} }
    public static final class TokenO { private TokenO() {} }
    public static final class TokenP { private TokenP() {} }
    public static final class TokenQ { private TokenQ() {} }
    public static final class TokenR { private TokenR() {} }
    public static final class TokenS { private TokenS() {} }
    public static final class TokenT { private TokenT() {} }
    public static final class TokenU { private TokenU() {} }
    public static final class TokenV { private TokenV() {} }
}
