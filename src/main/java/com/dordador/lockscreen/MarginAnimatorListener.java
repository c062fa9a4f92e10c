package com.dordador.lockscreen;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final RecieveCall call;
    private final RelativeLayout.LayoutParams params;

    MarginAnimatorListener(RecieveCall call, RelativeLayout.LayoutParams params) {
        this.call = call;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer; each frame moves the thumb through its left
        // margin and lays it out again.
        this.params.leftMargin = (Integer) animation.getAnimatedValue();
        this.call.thumbView.requestLayout();
    }
}
