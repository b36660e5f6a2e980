/*
 * Immutable Lombok value holding a phone number as area code and line number, with a builder.
 */
package de.talvovio.meincongstar.shared.database;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.Value;

@Value
@Builder(toBuilder = true)
@NoArgsConstructor(force = true)
@AllArgsConstructor
public class Phone {
    String areaCode;
    String lineNumber;
}
