/*
 * Clears a lotto check fragment's result text and title three seconds after the timer starts.
 * Ticks fire each second but do nothing.
 */
package dialog2;

import android.os.CountDownTimer;

public final class ResetCountDownTimer extends CountDownTimer {

    public final SubLottoCheckFragment fragment;

    public ResetCountDownTimer(SubLottoCheckFragment subLottoCheckFragment) {
        // Runs for 3000 ms in total, ticking every 1000 ms.
        super(3000L, 1000L);
        this.fragment = subLottoCheckFragment;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // Reads binding.getValue() at finish time, so the fragment's binding must still be
        // reachable when the timer ends.
        this.fragment.binding.getValue().resultText.setText("");
        this.fragment.setTitle("");
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
    }
}
