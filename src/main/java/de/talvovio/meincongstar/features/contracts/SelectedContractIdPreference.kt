/*
 * Qualifier for the String preference injected into ContractsViewModelFactory.
 */
package de.talvovio.meincongstar.features.contracts

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SelectedContractIdPreference
