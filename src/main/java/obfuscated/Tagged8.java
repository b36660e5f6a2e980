/*
 * Empty public class marked with Keep2; it declares no members.
 */
package obfuscated;

@Keep2
public class Tagged8 {

}
