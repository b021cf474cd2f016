/*
 * Back handling for NewsFragment: sets both stored tokens to empty strings, then closes the
 * activity hosting the fragment.
 */
package app.list;

import androidx.activity.OnBackPressedCallback;

import com.sollemex.data.SvConst;

/** Clears the stored tokens and finishes the activity on back. */
public final class ExitOnBackCallback extends OnBackPressedCallback {

    public final NewsFragment owner;

    public ExitOnBackCallback(NewsFragment owner) {
        // Passing true enables the callback immediately, so it takes every back press once added.
        super(true);
        this.owner = owner;
    }

    @Override public void handleOnBackPressed() {
        SvConst.INSTANCE.setTokenPPP("");
        SvConst.INSTANCE.setToken("");
        this.owner.requireActivity().finish();
    }
}
