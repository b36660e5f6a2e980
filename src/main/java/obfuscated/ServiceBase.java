/*
 * Abstract base that passes null to LiteBase's constructor and implements ServiceContract2.
 */
package obfuscated;

public abstract class ServiceBase
    extends LiteBase
    implements ServiceContract2
{

    protected ServiceBase()
    {
        super(null);
    }
}
