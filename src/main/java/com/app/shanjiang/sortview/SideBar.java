/*
 * Letter index bar that draws one letter per entry in equal slots down its height and, while
 * touched, reports the list position of the entry under the finger. The touched entry is drawn red
 * until the finger lifts.
 */
package com.app.shanjiang.sortview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引条，按下某个字母时回调该字母分组在列表中的位置
 */
public class SideBar extends View {
    private List<SideBarEntity> entities = new ArrayList<>();
    private OnTouchingLetterChangedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted entry; -1 means none.
     */
    private int choose = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void updadeData(List<SideBarEntity> list) {
        // A null list becomes empty, which makes onDraw draw nothing and onTouchEvent ignore
        // touches.
        entities = list == null ? new ArrayList<SideBarEntity>() : list;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (entities.isEmpty()) {
            return;
        }
        // Height 260 with 26 entries gives 10-pixel slots.
        float itemHeight = (float) getHeight() / entities.size();
        for (int i = 0; i < entities.size(); i++) {
            paint.setColor(i == choose ? Color.RED : Color.DKGRAY);
            // Baseline sits a quarter slot above each slot's bottom: 10 * (i + 1) - 2.5 for
            // 10-pixel slots.
            canvas.drawText(entities.get(i).getLetter(), getWidth() / 2f, itemHeight * (i + 1) - itemHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entities.isEmpty()) {
            return false;
        }
        // Maps y to a slot, e.g. y = 55 with height 260 and 26 entries gives 5. The clamp keeps a
        // finger dragged above or below the bar on the first or last entry.
        int index = (int) (event.getY() / getHeight() * entities.size());
        index = Math.max(0, Math.min(entities.size() - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index != choose) {
            choose = index;
            if (listener != null) {
                // Sends the entry's list position as a string, not its letter.
                listener.onTouchingLetterChanged(String.valueOf(entities.get(index).getPosition()));
            }
        }
        invalidate();
        // Claiming every event keeps move events coming after the down event.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
