/*
 * Forwards a function and its inverse to the Curve in delegate, which must be set before either
 * method is called.
 */
package obfuscated;

public class DelegatingFunction extends AbstractFunction
{
    public Curve delegate;
    
    @Override
    public final double apply(final double n) {
        return this.delegate.valueAt(n);
    }
    
    @Override
    public final double applyInverse(final double n) {
        return this.delegate.inverseValueAt(n);
    }
}
