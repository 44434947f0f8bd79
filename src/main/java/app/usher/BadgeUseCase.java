package app.usher;

import java.util.List;

/**
 * The badges of the current server that exceed the limitation, as the main screen's key sync
 * reads them: read again whenever the current server changes. Each read only tells that it
 * happened (CmdAck), not what it found.
 */
public class BadgeUseCase {
    public final PreferenceRepository preferenceRepository;
    public final BadgeRepository badgeRepository;

    public BadgeUseCase(PreferenceRepository preferenceRepository, BadgeRepository badgeRepository) {
        this.preferenceRepository = preferenceRepository;
        this.badgeRepository = badgeRepository;
    }

    @SuppressWarnings("unchecked")
    public io.reactivex.Observable<CmdAck> observeBadges() {
        // The server token store is a ServerTokenRepository; its server URL keys the stored list.
        return ((ServerTokenRepository) preferenceRepository).tokenSubject
                .map((io.reactivex.functions.Function<Selection, String>) ServerUrlFunction.INSTANCE)
                .distinctUntilChanged()
                .switchMapSingle(serverUrl -> badgeRepository.observeBadges())
                .map((io.reactivex.functions.Function<List<LabelSource>, CmdAck>) ListToLabelMapper.INSTANCE);
    }
}
