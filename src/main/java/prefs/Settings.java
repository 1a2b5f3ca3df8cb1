package prefs;

/**
 * The settings type that EmptySettings stands for; it declares no members.
 */
public interface Settings {
}
