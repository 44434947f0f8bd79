package app.usher;

/**
 * Whether a badge's conditions are all met: {@link ZeroCountChecker}.
 */
public class KeyUsageMapper extends ZeroCountChecker {
    public KeyUsageMapper(ItemOutcomeUseCase badge) {
        super(badge);
    }
}
