package app.usher;

/**
 * The per-badge outcome loader under the name the settings screen gives it; ItemOutcomeUseCase is
 * one.
 */
public interface ProfileManager extends SettingsStore {
}
