/*
 * Immutable holder for a pin and a puk, with getters, equality and a builder from Lombok.
 */
package de.talvovio.meincongstar.features.simaccesscredentials.mars;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class SimAccessCredentials {

    final String pin;
    final String puk;

}
