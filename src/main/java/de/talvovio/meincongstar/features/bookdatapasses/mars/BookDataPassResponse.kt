/*
 * Empty response type for a data-pass booking, with no fields.
 */
package de.talvovio.meincongstar.features.bookdatapasses.mars

class BookDataPassResponse
