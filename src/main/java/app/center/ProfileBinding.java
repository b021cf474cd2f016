package app.center;

/**
 * Holds one screen reference, fixed at construction and never reassigned.
 */
public final class ProfileBinding {

    public final ProfileScreen screen;

    public ProfileBinding(ProfileScreen screen) {
        this.screen = screen;
    }
}
