package com.quavelio.bluebrowser.Settinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ScrollView;

/**
 * Holds the open settings panel over the RootScrollView. It is hidden until a bar opens it; a
 * drag down from its top by more than the close distance closes it and removes the panel, so a
 * bar can add its panel again.
 */
public class ChildScrollView extends ScrollView {
    private RootScrollView backgroundScrollView;
    private int closeDistance;
    private float downY;

    public ChildScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundScrollView(RootScrollView backgroundScrollView) {
        this.backgroundScrollView = backgroundScrollView;
    }

    /**
     * How far, in pixels, the open panel is dragged down from its top to close it.
     */
    public void setCloseDistance(int closeDistance) {
        this.closeDistance = closeDistance;
    }

    /**
     * Shows the panel in place of the list, growing from the tapped bar. Every caller passes
     * keepBackground false and animate true, the only case built here.
     */
    public void openWithAnim(View from, boolean keepBackground, boolean animate) {
        backgroundScrollView.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);
        scrollTo(0, 0);
        ScaleAnimation grow = new ScaleAnimation(1, 1, 0, 1, 0,
                from.getTop() - backgroundScrollView.getScrollY());
        grow.setDuration(300);
        startAnimation(grow);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && getScrollY() == 0
                && ev.getY() - downY > closeDistance) {
            setVisibility(GONE);
            backgroundScrollView.setVisibility(VISIBLE);
            removeAllViews();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
