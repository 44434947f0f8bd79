package app.usher;

/**
 * The app preferences under the name ConsumeInboxEntityActivity asks the component for;
 * AppPreferences implements it.
 */
public interface PushManager extends TaggedMarker {
}
