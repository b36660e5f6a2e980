package de.talvovio.meincongstar.core.network.mars.contracts
