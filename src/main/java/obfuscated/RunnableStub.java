/*
 * A Runnable whose run always throws NullPointerException, caused by throw null.
 */
package obfuscated;

class RunnableStub implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        throw null;
    }
}
