/*
 * Empty abstract base class with only a public no-argument constructor and no members.
 */
package obfuscated;

@Keep2
public abstract class BaseAbstract {

    public BaseAbstract() {
    }


}
