/*
 * Turns keyboard type codes into names. Codes 1 to 9 map in order to "Text" through "Decimal", so
 * 7 gives "Password", and any other value, such as 0, gives "Invalid".
 */
package app.core;

public abstract class InputTypes {
    public static final boolean isEqual(int a, int b) {
        return a == b;
    }

    public static String typeName(int keyboardType) {
        return isEqual(keyboardType, 1) ? "Text" : isEqual(keyboardType, 2) ? "Ascii" : isEqual(keyboardType, 3) ? "Number" : isEqual(keyboardType, 4) ? "Phone" : isEqual(keyboardType, 5) ? "Uri" : isEqual(keyboardType, 6) ? "Email" : isEqual(keyboardType, 7) ? "Password" : isEqual(keyboardType, 8) ? "NumberPassword" : isEqual(keyboardType, 9) ? "Decimal" : "Invalid";
    }
}
