/*
 * Models contact targets as a sealed hierarchy whose Email case carries an address and options and
 * is compared, hashed and printed by both values.
 */
package obfuscated

public sealed class ContactTarget {
    public class Email(public val address: String, public val options: EmailOptions): ContactTarget() {
        public override fun equals(other: Any?): Boolean {
            return ((this === other) || ((other is Email) && (this.address == other.address) && (this.options == other.options)))
        }

        public override fun hashCode(): Int {
            // Mixes both hashes with multiplier 31, so Emails that are equal also hash alike.
            return ((address.hashCode() * 31) + options.hashCode())
        }

        public override fun toString(): String {
            return ((("Email(address=" + address) + ", options=") + options) + ")"
        }
    }
}
