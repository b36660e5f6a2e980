/*
 * Concrete subclass of AbstractHolder that adds only a no-argument constructor.
 */
package obfuscated;

class DefaultBase extends AbstractHolder {
    public DefaultBase() {
        super();
    }
}
