/*
 * Three priority constants, with ordinals DEFAULT 0, VERY_LOW 1 and HIGHEST 2.
 */
package obfuscated;

public enum Priority2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
