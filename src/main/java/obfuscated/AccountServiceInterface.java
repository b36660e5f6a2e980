/*
 * Binder interface with calls to set an account and to turn sync on or off.
 */
package obfuscated;

import android.accounts.Account;
import android.os.IInterface;

public interface AccountServiceInterface extends IInterface {
    void setAccount(Account account);

    void setSyncEnabled(boolean enabled);
}
