package app.usher.presenter;

/**
 * The injected activity as the badge flow controller routes server errors through it: it shows
 * the dialogs and starts the follow-up screens.
 */
public abstract class ErrorRouter extends PresenterActivity {
}
