package builders;

/**
 * R8 outlines of the data classes' generated toString (no library counterpart).
 */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    /** Appends the last value and the closing text, then builds the string. */
    public static String appendAndBuild(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }
}
