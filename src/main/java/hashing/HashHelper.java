/*
 * Static helpers that each add one value's hash to an accumulator and multiply by a factor, so
 * chaining them field by field builds a hashCode. Int overflow wraps, as in ordinary Java hashing.
 */
package hashing;

/**
 * Steps of the data classes' hashCode (no library counterpart).
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** One step of a data-class hashCode: (acc + list.hashCode()) * factor. */
    public static int combineList(java.util.List list, int acc, int factor) {
        // A null list throws NullPointerException; the list's hashCode depends on its elements in
        // order.
        return (list.hashCode() + acc) * factor;
    }

    /** One step of a data-class hashCode: (acc + Float.hashCode(value)) * factor. */
    public static int combineFloat(float value, int acc, int factor) {
        // Float.hashCode is the float's bit pattern, so 0.0f and -0.0f hash differently.
        return (Float.hashCode(value) + acc) * factor;
    }

    /** One step of a data-class hashCode: (acc + Boolean.hashCode(value)) * factor. */
    public static int combineBoolean(boolean value, int acc, int factor) {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return (Boolean.hashCode(value) + acc) * factor;
    }

    /** One step of a data-class hashCode: (acc + value) * factor. */
    public static int combineInt(int value, int acc, int factor) {
        // For example, value 3, acc 10 and factor 31 give (3 + 10) * 31 = 403.
        return (value + acc) * factor;
    }

    /** One step of a data-class hashCode: (acc + value.hashCode()) * factor. */
    public static int combineString(String value, int acc, int factor) {
        // A null value throws NullPointerException.
        return (value.hashCode() + acc) * factor;
    }
}
