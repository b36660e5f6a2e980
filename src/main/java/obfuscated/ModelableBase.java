/*
 * An abstract base that implements Modelable and adds no members of its own.
 */
package obfuscated;

public abstract class ModelableBase implements Modelable {
}
