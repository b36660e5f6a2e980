/*
 * View contract for the my-data screen; adds nothing to the tariff-change view contract.
 */
package de.talvovio.meincongstar.features.mydata;

public interface MyDataView extends StartChangeTariffProcessView {

}
