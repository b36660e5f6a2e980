/*
 * Operations the presenter drives on the bank account screen: section visibility, field contents,
 * loading and refresh indicators, and an attention banner whose message and button are given as
 * string resource ids, with null for none.
 */
package de.talvovio.meincongstar.features.bankaccount;

import androidx.annotation.StringRes;

import de.talvovio.meincongstar.shared.database.Customer;

interface BankAccountView
{
    void showCustomer(Customer customer);

    void showIban(String iban);

    void setDataVisible(boolean visible);

    void showAttention(boolean visible, @StringRes Integer messageId, @StringRes Integer buttonId);

    void setNoAccountVisible(boolean visible, boolean locked);

    void showMandateId(String mandateId);

    void setLoading(boolean visible);

    void showLoadError();

    void setRefreshing(boolean refreshing);
}
