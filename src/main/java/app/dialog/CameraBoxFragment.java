package app.dialog;

import android.view.View;

import app.center.DrawerBinding;

/**
 * The close holder that HostDialogFragment hands to the gold page: the page reports its close tap, then dismisses
 * binding.dialog itself.
 */
public final class CameraBoxFragment implements View.OnClickListener {

    public final DrawerBinding binding;

    public CameraBoxFragment(DrawerBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
    }
}
