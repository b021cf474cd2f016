/*
 * Holds one ProfileFragment reference, set once in the constructor.
 */
package app.center;

public final class ProfileBinding {

    public final ProfileFragment screen;

    public ProfileBinding(ProfileFragment screen) {
        this.screen = screen;
    }
}
