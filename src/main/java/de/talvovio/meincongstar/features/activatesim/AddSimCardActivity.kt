package de.talvovio.meincongstar.features.activatesim
