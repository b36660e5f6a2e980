package de.talvovio.meincongstar.features.main;

import de.talvovio.meincongstar.features.main.mars.LoadResponse;

import org.threeten.bp.LocalDateTime;

/**
 * Keeps a load response's contract, service, options and customer in the DAOs. The classic models
 * call {@link #processResponse}/{@link #processData}; the newer ones (ContractModel, WipeDataModel)
 * call {@link #processLoadData}/{@link #reset}.
 */
public interface LoadDataProcessor {
    void processResponse(LoadResponse response, LocalDateTime requestDate);

    void processData();

    /** A response received now. */
    default void processLoadData(LoadResponse response) {
        processResponse(response, LocalDateTime.now());
    }

    /** Forgets what was kept. */
    default void reset() {
        processData();
    }
}
