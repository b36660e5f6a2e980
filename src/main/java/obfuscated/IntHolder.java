/*
 * Mutable box around one int, so code holding the reference sees updates.
 */
package obfuscated;

public final class IntHolder
{
    public int value;
}
