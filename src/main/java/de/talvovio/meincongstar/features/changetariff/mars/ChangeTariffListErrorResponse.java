/*
 * An empty error response type; Lombok supplies its builder, equality and a package-private
 * no-args constructor.
 */
package de.talvovio.meincongstar.features.changetariff.mars;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@lombok.Builder
@NoArgsConstructor(access = AccessLevel.PACKAGE)
public class ChangeTariffListErrorResponse {
}
