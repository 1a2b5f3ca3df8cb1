/*
 * One static helper that appends two strings, returns the result and leaves sb changed. For
 * example, a builder holding "P(a=1, b=" with "2" and ")" gives "P(a=1, b=2)".
 */
package strings;

/**
 * The closing step of the data classes' toString (no library counterpart).
 */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    /** Appends the last value and the closing text, then builds the string. */
    public static String finish(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }
}
