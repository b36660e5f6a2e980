/*
 * Abstract base for a task whose subclasses supply the body of run().
 */
package obfuscated;

public abstract class BaseTask2 {

    public abstract void run();
}
