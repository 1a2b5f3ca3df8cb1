package app.core;

public abstract class InputTypes {
    public static final boolean isEqual(int i, int i2) {
        return i == i2;
    }

    public static String typeName(int i) {
        // Only codes 1 to 9 have names; any other value, including 0 or a negative one, gives
        // "Invalid".
        return isEqual(i, 1) ? "Text" : isEqual(i, 2) ? "Ascii" : isEqual(i, 3) ? "Number" : isEqual(i, 4) ? "Phone" : isEqual(i, 5) ? "Uri" : isEqual(i, 6) ? "Email" : isEqual(i, 7) ? "Password" : isEqual(i, 8) ? "NumberPassword" : isEqual(i, 9) ? "Decimal" : "Invalid";
    }
}
