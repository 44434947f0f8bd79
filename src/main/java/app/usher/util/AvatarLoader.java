package app.usher.util;

/**
 * The avatar and dialog icon drawables under the package the screens import them from.
 */
public class AvatarLoader extends app.mobile.core.util.AvatarLoader {

    protected AvatarLoader() {
    }
}
