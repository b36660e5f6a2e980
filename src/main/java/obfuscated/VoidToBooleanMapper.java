/*
 * Continuation that ignores the Void result and returns a task already completed with true.
 */
package obfuscated;

class VoidToBooleanMapper
        implements Continuation<Void, Boolean>
{

    @Override
    public final Task continueWith(Object obj)
    {
        Void void1 = (Void)obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    public VoidToBooleanMapper()
    {
    }
}
