package app.usher;

public final class TagExtractor implements i.c.h0.h_2 {
    public static final TagExtractor instance = new TagExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((OrgBasicEntity) obj).orgName;
    }

    private TagExtractor() {
    }
}
