/*
 * Interface that adds nothing to Provider and only names a narrower type.
 */
package obfuscated;

public interface ExtendedSource extends Provider {

}
