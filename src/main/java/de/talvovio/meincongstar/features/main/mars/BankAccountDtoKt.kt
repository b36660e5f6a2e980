/*
 * Converts the bank account holder into the shared domain BankAccount by passing its four fields
 * through by name.
 */
@file:JvmName("BankAccountDtoKt")

package de.talvovio.meincongstar.features.main.mars

import de.talvovio.meincongstar.shared.domain.BankAccount

fun BankAccountDto.toDomainModel(): BankAccount {
    return BankAccount(
        iban = iban,
        bic = bic,
        legila = legila,
        mandate = mandate
    )
}
