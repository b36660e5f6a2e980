/*
 * A runtime-retained javax.inject qualifier. MarsChangeBankAccountModel's injection adapter puts
 * it in the key of its Preference<LocalDateTime> binding.
 */
package de.talvovio.meincongstar.features.changebankaccount;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ChangeBankAccountPending {
}
