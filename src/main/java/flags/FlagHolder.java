/*
 * Two public mutable fields that hold 0 and false until a caller sets them.
 */
package flags;

/** The options that NotificationParams' getIntValue and getBooleanValue read: an int and a flag. */
public final class FlagHolder {
    public int value;
    public boolean flag;
}
