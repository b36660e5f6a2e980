/*
 * Answers which numbered options of each value type it accepts, passing int and String options it
 * does not list on to l75, and copies itself for clone.
 */
package obfuscated;

import java.util.HashMap;
import java.util.HashSet;

public class ProviderCapabilities extends l75 {
    /**
     * Gives each instance its own empty HashMap in b.
     */
    public ProviderCapabilities() {
        new NX2();
        new NX2();
        this.b = new HashMap();
    }

    @Override
    public final Object clone() {
        return e_4();
    }

    /**
     * The copy takes this.a as it is and starts with its own empty b from the constructor; clone
     * returns this same kind of copy.
     */
    @Override
    public final l75 e_4() {
        ProviderCapabilities providerCapabilities = new ProviderCapabilities();
        providerCapabilities.a = this.a;
        return providerCapabilities;
    }

    @Override
    public final void f(HashSet set) {
    }

    /**
     * Boolean and float checks accept only options 304 and 305 respectively, ignoring the value
     * and never consulting l75.
     */
    @Override
    public final boolean d(int option, boolean value) {
        return option == 304;
    }

    @Override
    public final boolean b(int option, float value) {
        return option == 305;
    }

    /**
     * Int options 301 to 303, 307, 308 and 311 are accepted directly; any other goes to l75's a.
     */
    @Override
    public final boolean a(int option, int value) {
        if (option == 307 || option == 308 || option == 311 || option == 301 || option == 302 || option == 303) {
            return true;
        }
        return super.a(option, value);
    }

    /**
     * String options 309, 310 and 312 are accepted directly; others go to l75's c.
     */
    @Override
    public final boolean c(int option, String value) {
        if (option == 309 || option == 310 || option == 312) {
            return true;
        }
        return super.c(option, value);
    }
}
