package app.usher;

import io.reactivex.functions.Function;

/**
 * Maps a badge to the list of its device bindings. The input must be a BadgeSnapshot.
 */
public final class PageItemsExtractor implements Function {

    public static final PageItemsExtractor INSTANCE = new PageItemsExtractor();

    private PageItemsExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BadgeSnapshot) obj).deviceBadgeItems;
    }
}
