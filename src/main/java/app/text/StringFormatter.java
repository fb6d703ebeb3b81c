package app.text;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The string-building steps that log lines, schema checks and binding mappers share. Each method
 * appends its arguments in the order given, except concat(Object, String), which puts the text
 * first: concat(tag, "Received: ") gives "Received: " + tag.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(Object value, String text) {
        return text + value;
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Returns the builder so that the caller can append the rest of the line. */
    public static StringBuilder startBuilder(String text1, int value1, String text2, int value2, String text3) {
        return new StringBuilder(text1).append(value1).append(text2).append(value2).append(text3);
    }

    /** Appends both strings and returns the whole text. */
    public static String join(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** Appends label and value and returns the whole text. */
    public static String appendLast(int value, String label, StringBuilder sb) {
        sb.append(label);
        sb.append(value);
        return sb.toString();
    }

    /** Appends value1, label1, value2, label2; the caller appends the last value. */
    public static void appendValues(int value1, int value2, String label1, String label2, StringBuilder sb) {
        sb.append(value1);
        sb.append(label1);
        sb.append(value2);
        sb.append(label2);
    }

    public static int totalLength(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /** For example buildKey(0, 5, "premium_auto_", "_") gives "premium_auto_0_5". */
    public static String buildKey(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static String formatNumber(int capacity, int value, String text) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    /** Puts the column and returns a new set of the given capacity for the table's foreign keys. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static HashSet putAndCreateSet(Map map, String key, Object value, int capacity) {
        map.put(key, value);
        return new HashSet(capacity);
    }

    /**
     * A listener list whose element type is never created: any element found there can't be cast,
     * so the caller throws what this returns.
     */
    public static ClassCastException toException(Iterator<?> iterator) {
        iterator.next();
        return new ClassCastException();
    }
}
