package de.talvovio.meincongstar.features.options.mars;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Processes the html info text and returns a {@link ParserResult} holding the processed text
 * and the ids of the footnotes found in it.
 */
public final class InfoTextHtmlTextParser {

    //Footnote marker, repeated once more for every further footnote
    private static final String STAR = "*";

    //<b style="color:#c4ff00;">Some text</b>
    private static final Pattern COLOR = Pattern.compile("<b\\s?style=\"color:([a-fA-F0-9#]{7});\\s?\">([A-Za-z0-9-+\\<\\>\\/ ]*)</b>");
    /**
     * Drops the inline style and wraps the captured text in a font tag carrying the captured
     * color, e.g. "#c4ff00".
     */
    private static final String COLOR_REPLACEMENT = "<b><font color=\"$1\">$2</font></b>";

    //<footnote indexNumber="1">Lorem ipsum dolor</footnote>
    private static final Pattern FOOTNOTES = Pattern.compile("<footnote\\s?+indexNumber=\"([\\d]+)\"\\s?+>([^\\<]*)</footnote>");
    /**
     * Keeps only the caption; the footnote marker is appended to it at replacement time.
     */
    private static final String FOOTNOTES_REPLACEMENT = "$2";

    /**
     * Fields are filled only by parse; resultText stays null when the input is null.
     */
    public static class ParserResult {
        String resultText;
        final List<Integer> footnoteIds = new ArrayList<>();

        public List<Integer> getFootnoteIds() {
            return footnoteIds;
        }

        public String getResultText() {
            return resultText;
        }
    }

    private InfoTextHtmlTextParser() {

    }

    /**
     * Parses the html info text.
     *
     * @param htmlText The html text
     * @return The processed text and the footnote ids.
     */
    public static ParserResult parse(String htmlText) {
        ParserResult result = new ParserResult();
        // Null input yields an empty id list and a null result text.
        if(htmlText == null) return result;

        //Set footnote marker to star
        StringBuilder footnoteMarker = new StringBuilder("*");

        //Replacing colors first
        final String parsedText1 = COLOR.matcher(htmlText).replaceAll(COLOR_REPLACEMENT);

        //Processing footnotes
        final Matcher footnoteMatcher = FOOTNOTES.matcher(parsedText1);
        final StringBuffer footnoteBuffer = new StringBuffer();
        // The first footnote gets "*", the second "**", and so on, in document order.
        while (footnoteMatcher.find() && footnoteMatcher.groupCount() == 2) {
            //Add the footnote id to the list
            result.footnoteIds.add(Integer.valueOf(footnoteMatcher.group(1)));
            //1 Replace the footnote with its caption followed by the current marker
            footnoteMatcher.appendReplacement(footnoteBuffer, FOOTNOTES_REPLACEMENT + footnoteMarker.toString());
            //2 Increase the footnote marker for the next replacement iteration
            footnoteMarker.append(STAR);
        }

        //Keep the text after the last footnote
        if (footnoteBuffer.length() != 0) {
            // appendTail is needed only after at least one appendReplacement; otherwise the
            // color-processed text is returned unchanged.
            footnoteMatcher.appendTail(footnoteBuffer);
        }

        //Set result
        result.resultText = footnoteBuffer.length() != 0 ? footnoteBuffer.toString() : parsedText1;

        return result;
    }

}
