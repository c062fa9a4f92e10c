package com.dordador.lockscreen;

import android.view.View;

/**
 * Close button: finishes the Settings activity.
 */
class SettingsCloseListener implements View.OnClickListener {
    final Settings settings;

    SettingsCloseListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        this.settings.finish();
    }
}
