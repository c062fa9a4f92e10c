package com.dordador.lockscreen;

/**
 * Single-method callback: notifyLoaded signals that loading has finished.
 */
public interface OnLoadListener {
    void notifyLoaded();
}
