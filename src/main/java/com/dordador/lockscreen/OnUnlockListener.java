package com.dordador.lockscreen;

/**
 * Single-method callback: onUnlock signals that the slide control was released at its end.
 */
public interface OnUnlockListener {
    void onUnlock();
}
