package de.talvovio.meincongstar.features.main.mars;

/**
 * The type of LeGila on Mars.
 */
public enum LegilaType {

    /**
     * Order here follows the lifecycle from start to final outcome.
     */
    CAN_START,

    IN_PROGRESS,

    FAILED,

    /**
     * FAILED and SUCCEEDED are the two end states.
     */
    SUCCEEDED,
}
