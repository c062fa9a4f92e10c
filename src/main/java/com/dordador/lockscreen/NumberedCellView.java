/*
 * Pattern-grid cell view that carries a number and a highlight flag and takes its background
 * drawables from the CallFromScreen that owns it. The public constructor starts the cell
 * unhighlighted with the normal drawable. setHighLighted switches between the highlighted and
 * normal drawables. Whichever drawable is null makes the cell fall back to no background.
 */
package com.dordador.lockscreen;

import android.content.Context;
import android.view.View;

// 번호를 가진 패턴 셀 뷰
public class NumberedCellView extends View {
	private int		num;
	private boolean	highLighted;
	final CallFromScreen screen;

	private NumberedCellView(CallFromScreen screen, Context context) {
		super(context);
		this.screen	= screen;
	}

	public NumberedCellView(final CallFromScreen screen, Context context, int num) {
		this(screen, context);
		this.num			= num;
		this.highLighted	= false;

		if (screen.cellDrawable == null) setBackgroundResource(0);
		else setBackgroundDrawable(screen.cellDrawable);
	}

	public boolean isHighLighted()	{ return highLighted; }
	
	// 셀의 중심 좌표
	public int getCenterX()			{ return (getLeft() + getRight()) / 2; }
	/**
	 * Centers come from layout bounds in the parent's coordinates, so they hold only after layout;
	 * for example, top 100 and bottom 300 give 200.
	 */
	public int getCenterY()			{ return (getTop() + getBottom()) / 2; }
	public int getNum()				{ return num;}

	public void setHighLighted(boolean highLighted_) {
		this.highLighted = highLighted_;
		if (highLighted_) {
			// 강조 배경으로 변경
			if (screen.highlightedCellDrawable == null) setBackgroundResource(0);
			else setBackgroundDrawable(screen.highlightedCellDrawable);
		} else {
			// 기본 배경으로 복원
			if (screen.cellDrawable == null) setBackgroundResource(0);
			else setBackgroundDrawable(screen.cellDrawable);
		}
	}
	
	public void setNum(int num_)	{ this.num = num_; }
}
