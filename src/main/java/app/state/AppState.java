/*
 * Names the two states the app can be in, foreground or background.
 */
package app.state;

public enum AppState {
    FOREGROUND, BACKGROUND
}
