package app.usher;

/**
 * Checks a one-way recovery answer with the recovery service: it passes only with a badge and no
 * status, else error 10012.
 */
public final class RecoveryResponseMapper implements io.reactivex.functions.Function<BadgeInfo, BadgeInfo> {
    public final BadgeRecoveryService service;

    public RecoveryResponseMapper(BadgeRecoveryService service) {
        this.service = service;
    }

    @Override
    public BadgeInfo apply(BadgeInfo response) {
        return service.validateRequest(response);
    }
}
