package app.usher.image;

/**
 * The avatar drawables under the package the inbox dialog imports them from.
 */
public class AvatarLoader extends app.mobile.core.util.AvatarLoader {

    protected AvatarLoader() {
    }
}
