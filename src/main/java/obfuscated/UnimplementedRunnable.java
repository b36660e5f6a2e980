/*
 * A Runnable whose run always throws a NullPointerException, since throwing null raises that
 * exception.
 */
package obfuscated;

class UnimplementedRunnable implements Runnable
{
    @Override
    public final void run() {
        throw null;
    }
}
