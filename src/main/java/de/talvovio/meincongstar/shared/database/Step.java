/*
 * Mutable holder for one byte count, with Lombok accessors, equals and hashCode.
 */
package de.talvovio.meincongstar.shared.database;

import lombok.Data;

@Data
public class Step {
    private long bytes;
}
