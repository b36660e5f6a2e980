/*
 * Holds one shared integer constant, VARIABLE_ID, with value 5.
 */
package de.talvovio.meincongstar.shared.ui.databinding;

public interface DataBindingVariables {
    int VARIABLE_ID = 5;
}
