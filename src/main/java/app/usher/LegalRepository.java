package app.usher;

/**
 * The per-badge outcome loader the legal consent screen reads the consent state with;
 * ItemOutcomeUseCase is one.
 */
public interface LegalRepository extends SettingsStore {
}
