/*
 * Runnable that copies one fixed string into the play activity's debugText view when run;
 * GameThread posts one each tick the debug line is on.
 */
package com.dradarix.ringball;

/**
 * Sets the activity's debug text. Views may only change on the UI thread, so run it there.
 */
final class DebugTextSetter implements Runnable {
    DebugTextSetter(ActivityPlayZone activity, String text) {
        this.zone = activity;
        this.text = text;
    }

    final ActivityPlayZone zone;
    final String text;

    @Override
    public final void run() {
        zone.debugText.setText(text);
    }
}
