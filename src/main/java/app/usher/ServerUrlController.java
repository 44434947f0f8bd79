package app.usher;

import java.util.List;
import java.util.concurrent.Callable;

public class ServerUrlController {
    public ServerTokenRepository serverRepository;
    public String serverUrl;

    public ServerUrlController(ServerTokenRepository serverRepository) {
        this.serverRepository = serverRepository;
    }

    /**
     * Sets the server url and updates the selected flag of the stored server entities so that
     * only the entity with this url is selected.
     *
     * @param serverUrl the server url, must not be null
     */
    public void setServerUrl(String serverUrl) {
        if (serverUrl == null) {
            throw new IllegalArgumentException("Server url is not allowed to be null.");
        }
        // The field is set before the chain runs because isSelected and withSelection read it.
        this.serverUrl = serverUrl;

        i.c.y.a((Callable<List>) this::getServers)
                .d()
                .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .a((i.c.h0.j_2<Selection>) this::isSelected)
                .o()
                .d()
                .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .f(this::withSelection)
                .a((i.c.h0.f_2<Selection>) this::select)
                .o()
                .d()
                .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .a(ActiveFlagFilter.INSTANCE)
                .o()
                .b((i.c.h0.f_2<List>) this::validateSingleSelection)
                .d()
                .a((i.c.h0.h_2) (i.c.h0.h_2<List, i.c.r_2>) i.c.r_2::a)
                .h()
                .c()
                .b();
    }

    public final List<Selection> getServers() {
        return ((ServerTokenRepositoryImpl) this.serverRepository).loadTokens();
    }

    /**
     * Zero or one selected entity passes. Two throw "Invalid selected server entity count :2".
     */
    public final void validateSingleSelection(List<Selection> items) {
        if (items.size() > 1) {
            int size = items.size();
            StringBuilder sb = new StringBuilder();
            sb.append("Invalid selected server entity count :");
            sb.append(size);
            throw new RuntimeException(sb.toString());
        }
    }

    /**
     * Accepts the entity already marked selected as well as the one the url check accepts, so both
     * get rewritten.
     */
    public final boolean isSelected(Selection selection) {
        return f.h.b.a.d.e0.b(((AbstractServerEntity) selection).serverUrl, serverUrl)
                || ((AbstractServerEntity) selection).selected;
    }

    /**
     * Rebuilds the entity with selected set only by the url check. If A was selected and B's url
     * is set, A becomes unselected and B selected.
     */
    public final Selection withSelection(Selection selection) {
        boolean selected = f.h.b.a.d.e0.b(serverUrl, ((AbstractServerEntity) selection).serverUrl);
        AbstractServerEntity entity = (ServerEntityValue) selection;
        return new ServerConfig3(entity.serverUrl, entity.token, selected, entity.session, entity.appVersion);
    }

    public final void select(Selection selection) {
        ((ServerTokenRepositoryImpl) serverRepository).saveToken(selection);
    }
}
