package com.dordador.lockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pattern view: nine NumberedCellView cells, numbered 1 to 9, in a 3x3 grid. A drag highlights
 * each cell it crosses once and draws the path between them; lifting the finger reports the cells'
 * numbers in order as one string, then clears.
 */
public class CallFromScreen extends ViewGroup {
	// Cell backgrounds for the stored "ptrn_style_type": 0 circles, 1 squares.
	public Drawable cellDrawable, highlightedCellDrawable;
	private final NumberedCellView[] cells = new NumberedCellView[9];
	private final ArrayList<NumberedCellView> path = new ArrayList<NumberedCellView>();
	private final Paint linePaint = new Paint();
	private float touchX, touchY;
	private PatternCallback callback;

	public CallFromScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
		int style = context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE).getInt("ptrn_style_type", 0);
		cellDrawable = getResources().getDrawable(style == 1 ? R.drawable.ptrn_square : R.drawable.ptrn_circle);
		highlightedCellDrawable = getResources().getDrawable(style == 1 ? R.drawable.ptrn_square_on : R.drawable.ptrn_circle_on);
		linePaint.setColor(Color.WHITE);
		linePaint.setStrokeWidth(8);
		for (int i = 0; i < 9; i++) {
			cells[i] = new NumberedCellView(this, context, i + 1);
			addView(cells[i]);
		}
		setWillNotDraw(false);
	}

	public void setCBack(PatternCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cellWidth = (r - l) / 3;
		int cellHeight = (b - t) / 3;
		int half = Math.min(cellWidth, cellHeight) / 3;
		for (int i = 0; i < 9; i++) {
			int centerX = (i % 3) * cellWidth + cellWidth / 2;
			int centerY = (i / 3) * cellHeight + cellHeight / 2;
			cells[i].layout(centerX - half, centerY - half, centerX + half, centerY + half);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		for (NumberedCellView cell : cells) {
			if (!cell.isHighLighted() && touchX >= cell.getLeft() && touchX < cell.getRight()
					&& touchY >= cell.getTop() && touchY < cell.getBottom()) {
				cell.setHighLighted(true);
				path.add(cell);
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			String pattern = "";
			for (NumberedCellView cell : path) {
				pattern += cell.getNum();
				cell.setHighLighted(false);
			}
			path.clear();
			if (pattern.length() > 0) {
				callback.onPatternComplete(pattern);
			}
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 1; i < path.size(); i++) {
			canvas.drawLine(path.get(i - 1).getCenterX(), path.get(i - 1).getCenterY(),
					path.get(i).getCenterX(), path.get(i).getCenterY(), linePaint);
		}
		if (!path.isEmpty()) {
			NumberedCellView last = path.get(path.size() - 1);
			canvas.drawLine(last.getCenterX(), last.getCenterY(), touchX, touchY, linePaint);
		}
	}
}
