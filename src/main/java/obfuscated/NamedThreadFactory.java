/*
 * Thread factory that gives every thread it creates the same fixed name and maximum priority,
 * without starting it.
 */
package obfuscated;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String str) {
        this.name = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
