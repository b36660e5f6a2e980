/*
 * Subclass of the account service stub that adds a constant ID of zero, assigned in a static
 * initializer.
 */
package obfuscated;

import android.accounts.Account;

public class AccountAccessorStub extends AccountService.Stub {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public AccountAccessorStub() {
    }

    @Override
    public final Account getAccount() {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }
}
