/*
 * Wraps a script body in a script tag and inserts it into an HTML document. It skips spans inside
 * HTML comments and tries a fixed sequence of HtmlTagPatterns helpers. The first helper that
 * succeeds leaves the result in the StringBuilder. If none succeeds, the script tag is simply
 * prepended to the original HTML.
 */
package app.web;

import app.core.firebase.AndroidUtils;

import com.applovin.impl.E_2;

import java.util.ArrayList;
import java.util.regex.Pattern;

public abstract class HtmlInjector {
    public static final Gate gate = new Gate();

    public static String injectScript(String scriptContent, String html) {
        Pattern regex = HtmlTagPatterns.primaryFallbackTag;
        String injection = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        AndroidUtils.checkNotEmpty(html, "HTML is null or empty");
        // Collect the ranges of HTML comments; an unterminated comment runs to the end.
        ArrayList excludedRanges = new ArrayList();
        int length = html.length();
        int i = 0;
        while (i < length) {
            int startComment = html.indexOf("<!--", i);
            if (startComment >= 0) {
                // The search for the end starts at the comment's own start, so "<!-->" counts as
                // terminated at once.
                int endComment = html.indexOf("-->", startComment);
                if (endComment < 0) {
                    excludedRanges.add(new int[]{startComment, length});
                    break;
                }
                // The stored end is the index where "-->" begins, not the index after it. For
                // example, "a<!--b-->c" records [1, 6] and scanning resumes at 9.
                excludedRanges.add(new int[]{startComment, endComment});
                i = endComment + 3;
            } else {
                i = length;
            }
        }
        // The ranges become an int[][] of start/end pairs, the form the pattern helpers take.
        int[][] excluded = (int[][]) excludedRanges.toArray(new int[0][2]);
        StringBuilder stringBuilder = new StringBuilder(E_2.j(html.length(), 16, injection));
        // Primary, secondary and tertiary are tried in turn, each as a tag pattern and then as a
        // fallback pattern, with lastResortTag last. Since || stops at the first true, later
        // helpers are not called once one succeeds. If every helper fails, script f() on
        // "<p>x</p>" yields the script tag followed by "<p>x</p>".
        return (HtmlTagPatterns.injectAtTag(html, stringBuilder, HtmlTagPatterns.primaryTag, injection, excluded) || HtmlTagPatterns.injectAtFallbackTag(html, stringBuilder, HtmlTagPatterns.primaryFallbackTag, injection, excluded) || HtmlTagPatterns.injectAtTag(html, stringBuilder, HtmlTagPatterns.secondaryTag, injection, excluded) || HtmlTagPatterns.injectAtFallbackTag(html, stringBuilder, HtmlTagPatterns.secondaryFallbackTag, injection, excluded) || HtmlTagPatterns.injectAtTag(html, stringBuilder, HtmlTagPatterns.tertiaryTag, injection, excluded) || HtmlTagPatterns.injectAtFallbackTag(html, stringBuilder, HtmlTagPatterns.tertiaryFallbackTag, injection, excluded) || HtmlTagPatterns.injectAtFallbackTag(html, stringBuilder, HtmlTagPatterns.lastResortTag, injection, excluded)) ? stringBuilder.toString() : injection.concat(html);
    }
}
