package strings;

/**
 * R8 outline of the data classes' generated toString (no library counterpart).
 */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    /** Appends the last value and the closing text, then builds the string. */
    public static String finish(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }
}
