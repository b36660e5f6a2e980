/*
 * Callback with no arguments and no result, triggered through run.
 */
package obfuscated;

public interface Action
{
    void run();
}
