/*
 * The two invoice kinds; toString returns each constant's lower-case string, not its name.
 */
package de.talvovio.meincongstar.features.invoices.mars;

public enum InvoiceType {
    MONTHLY("monthly"),
    EVN("evn");

    private final String name;

    InvoiceType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
