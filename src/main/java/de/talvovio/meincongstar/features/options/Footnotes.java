package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.shared.database.Footnote;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Func1;

import timber.log.Timber;

public final class Footnotes {


    private Footnotes() {
    }

    /**
     * Requires that the collection has ordered entries of the footnotes for the option or link
     * e.g. iterate through the collection in the order which you want to build the string from
     **/
    public static String buildFootnoteString(Func1<Footnote, String> footnotePrinter, Collection<Footnote> footnotes) {
        // An empty collection gives an empty string.
        StringBuilder footnoteStringBuilder = new StringBuilder();
        for (Footnote footnote : footnotes) {
            String indexString = footnotePrinter.call(footnote);

            footnoteStringBuilder.append(indexString);
        }

        return footnoteStringBuilder.toString();
    }

    /**
     * Returns footnotes in the order of the ids; an unknown id is logged and skipped, and a
     * repeated id adds the same footnote again.
     */
    public static List<Footnote> orderFootnotes(Collection<Footnote> allFootnotes, Collection<Integer> optionFootnoteIds) {
        List<Footnote> footnotes = new ArrayList<>();
        for (Integer footnoteId : optionFootnoteIds) {
            boolean footnoteFound = false;
            for (Footnote footnote : allFootnotes) {
                // Only the first footnote with a matching index number is taken, and null entries
                // are passed over.
                if (footnote != null && footnote.getIndexNumber() == footnoteId.intValue()) {
                    footnotes.add(footnote);
                    footnoteFound = true;
                    break;
                }
            }

            if (!footnoteFound) {
                Timber.d("unable to build ordered footnotes collection, missing id: %s", footnoteId);
            }

        }
        return footnotes;
    }
}
