package app.usher;

import java.util.List;

public class ItemListMapper {
    /**
     * CacheItemRule.INSTANCE decides the outcome, and the result is cast unchecked to List.
     */
    public List<CacheItem> sortItems(List<CacheItem> all) {
        return (List) i.c.y.b(all)
                .d()
                .a((i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .a(CacheItemRule.INSTANCE)
                .o()
                .b();
    }

}
