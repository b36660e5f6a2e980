/*
 * Declares what the contract presenter can show. Dates are LocalDate values, and the state is a
 * Status. Extending StartChangeTariffProcessView lets the same view drive a tariff change.
 */
package de.talvovio.meincongstar.features.mycontract;

import de.talvovio.meincongstar.features.main.mars.Status;
import de.talvovio.meincongstar.features.mydata.StartChangeTariffProcessView;

import org.threeten.bp.LocalDate;

interface MyContractView extends StartChangeTariffProcessView {

    void showProductState(Status status);

    void showStartDate(LocalDate startDate);

    void showContractNumber(String contractNumber);

    void showMsisdn(String msisdn);

    /**
     * Receives null when there is no customer or loading it failed.
     */
    void showCustomerNumber(String customerNumber);

    void showEndDate(LocalDate endDate);

    void showEarliestEndDate(LocalDate earliestEndDate);

    /**
     * Called when the contract is null or loading it fails, in place of the single show calls.
     */
    void clearContractData();

    void showTerminationPeriod(String contractMinimumPeriod);

    void showLastTerminationPeriodDate(LocalDate lastTerminationPeriodDate);

    /**
     * Receives null when the contract has no service.
     */
    void showTariffName(String tariffName);
}
