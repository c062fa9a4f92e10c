/*
 * A horizontal slide control: a RelativeLayout that inflates rcv_main with a hint text and a thumb
 * image the user drags by its left margin. A press starts a drag only when it lands on the thumb.
 * Moving shifts and clamps the thumb and fades the hint. On release the registered
 * OnUnlockListener runs if the thumb is at the right end; otherwise the thumb animates back to the
 * start. thumbLeft carries the position between touch events.
 */
package com.dordador.lockscreen;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RecieveCall extends RelativeLayout {

	/**
	 * Stays null until setOnUnlockListener is called; the release handler checks it before
	 * calling.
	 */
	private OnUnlockListener unlockListener = null;
	private TextView hintText = null;

	public RecieveCall(Context context) {
		super(context);
		this.initViews(context, null);
	}

	public RecieveCall(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.initViews(context, attributeSet);
	}

	public RecieveCall(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		this.initViews(context, attributeSet);
	}

	ImageView thumbView = null;
	/**
	 * A fixed 80 dp width in pixels, used both for hit-testing the press and for the travel limit.
	 */
	private int thumbWidth = 0;
	boolean dragging = false;
	/**
	 * Kept between 0 and the measured width minus thumbWidth while dragging.
	 */
	private int thumbLeft = 0;
	int dragStartLeft = 0;
	float dragStartX = 0;

	/**
	 * Rounds dp times the display density; at density 2.0, 80 dp gives 160 px.
	 */
	private int dpToPx(final int dp) {
		final float scale = getResources().getDisplayMetrics().density;
		return Math.round(dp * scale);
	}

	private void initViews(final Context context, final AttributeSet attributeSet) {
		final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.rcv_main, this, true);
		this.hintText = (TextView) this.findViewById(R.id.text);
		this.thumbView = (ImageView) this.findViewById(R.id.img_thumb);
		this.thumbWidth = this.dpToPx(80);
	}

	private void setMarginLeft(final int leftMargin) {
		if (this.thumbView != null) {
			final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.thumbView.getLayoutParams();
			params.setMargins(leftMargin, 0, 0, 0);
			this.thumbView.setLayoutParams(params);

		}
	}

	/**
	 * Animates the left margin back to 0 over 300 ms through MarginAnimatorListener. The hint
	 * becomes fully opaque at once rather than along with the animation.
	 */
	public void resetPosition() {
		final RelativeLayout.LayoutParams viewGroupLayoutParams = (RelativeLayout.LayoutParams) RecieveCall.this.thumbView.getLayoutParams();
		final ValueAnimator animator = ValueAnimator.ofInt(viewGroupLayoutParams.leftMargin, 0);
		animator.addUpdateListener(new MarginAnimatorListener(this, viewGroupLayoutParams));
		animator.setDuration(300);
		animator.start();

		RecieveCall.this.hintText.setAlpha(1.0f);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		super.onTouchEvent(event);

		// Ignore y
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Only the x coordinate is tested, with strict bounds, so a press exactly on either
			// edge of the thumb does not start a drag.
			if (event.getX() > this.thumbLeft && event.getX() < this.thumbLeft + this.thumbWidth) {
				this.dragging = true;
				this.dragStartX = event.getX();
				this.dragStartLeft = this.thumbLeft;
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// A release at the right end calls the listener and leaves the thumb in place. Any
			// other release, including ACTION_OUTSIDE, returns the thumb to 0.
			if (this.thumbLeft >= this.getMeasuredWidth() - this.thumbWidth) {
				if (this.unlockListener != null) {
					this.unlockListener.onUnlock();
				}
			} else {
				this.dragging = false;
				this.thumbLeft = 0;
				this.resetPosition();
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (this.dragging) {
				// The new left edge is the edge at press time plus how far the finger has moved
				// since the press.
				this.thumbLeft = (int) (this.dragStartLeft + (event.getX() - this.dragStartX));
				if (this.thumbLeft <= 0) {
					this.thumbLeft = 0;
				}

				if (this.thumbLeft >= this.getMeasuredWidth() - this.thumbWidth) {
					this.thumbLeft = this.getMeasuredWidth() - this.thumbWidth;
				} else {
					// The hint fades by 2% of alpha per percent of travel. With 400 px of travel
					// and thumbLeft 100, percent is 25 and alpha is 0.5, so the hint is fully
					// transparent at half way.
					final float fullTravel = (this.getMeasuredWidth() - this.thumbWidth) * 1.0f;
					final int percent = (int) (this.thumbLeft * 100 / fullTravel);

					this.hintText.setAlpha(1.0f - 0.02f * percent);
				}

				this.setMarginLeft(this.thumbLeft);
			}
		}
		// Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
		// coming to this view.
		return true;
	}

	public void setOnUnlockListener(final OnUnlockListener listener) {
		this.unlockListener = listener;
	}
}
