/*
 * A Thread subclass that supplies its own run body.
 */
package obfuscated

public class WorkerThread : Thread() {
    override fun run(): Unit = throw NullPointerException()
}
