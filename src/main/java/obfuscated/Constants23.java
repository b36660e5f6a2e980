/*
 * Non-instantiable class: its only constructor is private and it declares no members.
 */
package obfuscated;

public final class Constants23 {

    private Constants23() {
    }
}
