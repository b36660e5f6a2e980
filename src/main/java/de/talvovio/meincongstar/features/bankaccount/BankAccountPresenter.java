/*
 * Contract for the bank account screen's presenter: refresh reloads, and the boolean queries
 * expose screen state.
 */
package de.talvovio.meincongstar.features.bankaccount;

import de.talvovio.meincongstar.features.main.Presenter;

public interface BankAccountPresenter extends Presenter<BankAccountView>
{
    void refresh();

    boolean isBankDataLocked();

    boolean isLoading();

    boolean hasIban();

    boolean isLegilaInProgress();
}
