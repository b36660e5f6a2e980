/*
 * Final class with only a private constructor; outside code cannot instantiate it.
 */
package obfuscated;

public final class Helper
{

    private Helper() {
    }
}
