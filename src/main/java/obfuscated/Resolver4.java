/*
 * Declares one operation that yields an executor object for a given Context2.
 */
package obfuscated;

public interface Resolver4<T>
{
    Object provideExecutor(final Context2 p0);
}
