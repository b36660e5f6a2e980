/*
 * Class implementing the placeholder interface without adding any members.
 */
package obfuscated;

class PlaceholderInterfaceImpl implements PlaceholderInterface {
}
