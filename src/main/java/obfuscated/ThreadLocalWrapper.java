/*
 * Gives each thread its own value, created by the factory the first time that thread reads it
 * without having set it.
 */
package obfuscated;

public final class ThreadLocalWrapper extends ThreadLocal
{
    public final ValueFactory4 factory;
    
    public ThreadLocalWrapper(final ValueFactory4 factory) {
        this.factory = factory;
    }
    
    @Override
    public final Object initialValue() {
        return this.factory.get();
    }
}
