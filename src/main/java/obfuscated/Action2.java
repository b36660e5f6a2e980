/*
 * Callback contract whose one method, perform, takes no arguments and returns nothing.
 */
package obfuscated;

public interface Action2 {
    void perform();
}
