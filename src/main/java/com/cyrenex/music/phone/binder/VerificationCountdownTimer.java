/*
 * Runs the resend wait for a PhoneBinder: each tick writes the whole seconds left into the
 * countdown label, and finishing clears the label and makes the send-code button visible and
 * enabled again.
 */
package com.cyrenex.music.phone.binder;

import android.os.CountDownTimer;
import android.view.View;

class VerificationCountdownTimer extends CountDownTimer {

    final PhoneBinder binder;

    VerificationCountdownTimer(PhoneBinder binder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.binder = binder;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division drops the fraction: with 59400 ms left, 59 is shown, followed by the
        // fixed suffix.
        String timerStr = millisUntilFinished / 1000 + "秒后可重发";
        binder.mTextCountdownTimer.setText(timerStr);
    }

    @Override
    public void onFinish() {
        binder.mTextCountdownTimer.setText("");

        binder.mButtonSendVerificationCode.setEnabled(true);
        binder.mButtonSendVerificationCode.setVisibility(View.VISIBLE);
    }
}
