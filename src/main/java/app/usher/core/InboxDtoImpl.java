package app.usher.core;

import app.usher.ApiResponse;
import app.usher.BaseUsherEntity;
import app.usher.InboxDto;

import java.util.List;

/**
 * The inbox response as the inbox deserializer builds it: an {@link InboxDto} holding the list its
 * builder collected. The second value the deserializer passes is always null and is not kept.
 */
public final class InboxDtoImpl extends InboxDto {

    public InboxDtoImpl(List<? extends BaseUsherEntity> inboxBeanList, Object unused) {
        super(inboxBeanList);
    }

    /**
     * What {@link ApiResponse#builder()} hands out; the deserializer fills the list in.
     */
    public static final class Builder extends ApiResponse.Builder {
        public List<? extends BaseUsherEntity> inboxBeanList;
    }
}
