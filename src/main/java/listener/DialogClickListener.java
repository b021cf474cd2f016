package listener;

import app.center.HomeBinding;

/** The close holder that HostDialogFragment hands to the lottery-check page. */
public final class DialogClickListener {

    public final HomeBinding binding;

    public DialogClickListener(HomeBinding binding) {
        this.binding = binding;
    }
}
