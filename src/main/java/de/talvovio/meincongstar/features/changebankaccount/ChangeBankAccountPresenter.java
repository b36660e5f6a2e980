package de.talvovio.meincongstar.features.changebankaccount;

import de.talvovio.meincongstar.features.main.Presenter;

/**
 * Presenter for {@link ChangeBankAccountActivity}.
 */
public interface ChangeBankAccountPresenter extends Presenter<ChangeBankAccountView> {

    /**
     * Submit the given iban.
     *
     * @param iban the account holder iban as string
     */
    void submitIban(String iban);

}
