/*
 * Fixes Listener6 to the ServiceApi.Options.None type argument and adds no members.
 */
package obfuscated;

public interface Observer3 extends Listener6<ServiceApi.Options.None>
{

}
