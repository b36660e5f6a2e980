package obfuscated;

// Runnable whose body always throws
public final class ThrowingRunnable2 implements Runnable
{
    @Override
    public final void run() {
        throw null;
    }
}
