package de.talvovio.meincongstar.features.main;

import de.talvovio.meincongstar.features.main.mars.LoadResponse;

import org.threeten.bp.LocalDateTime;

/**
 * Keeps a load response's contract, service, options and customer in the DAOs.
 */
public interface LoadDataProcessor {
    void processResponse(LoadResponse response, LocalDateTime requestDate);

    void processData();
}
