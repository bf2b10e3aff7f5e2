// Stand-in for SmartRefreshLayout 1.x (not served): a FrameLayout around one content child; pull down refreshes, pull up at the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float triggerDistance; // drag needed to start a refresh or load
    private final float maxOffset;       // how far the content follows the finger
    private boolean enableRefresh = true, enableLoadMore = true, refreshing, loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ProgressBar headerIndicator, footerIndicator;
    private float downX, downY;
    private int dragDirection; // 0 none, 1 pulling down, -1 pulling up

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        triggerDistance = 48 * density;
        maxOffset = 80 * density;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; return this; }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; return this; }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        showIndicator(headerIndicator, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        showIndicator(footerIndicator, false);
        return this;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != headerIndicator && c != footerIndicator) return c;
        }
        return null;
    }

    private ProgressBar indicator(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, gravity | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = lp.bottomMargin = size / 4;
        bar.setVisibility(GONE);
        addView(bar, lp);
        return bar;
    }

    private void showIndicator(ProgressBar bar, boolean show) {
        if (bar != null) bar.setVisibility(show ? VISIBLE : GONE);
    }

    /** Whether the view under (x, y), or one of its descendants there, can still scroll in this direction. */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v == null || v.getVisibility() != VISIBLE) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                float cx = x + g.getScrollX() - c.getLeft(), cy = y + g.getScrollY() - c.getTop();
                if (cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight() && canScroll(c, direction, cx, cy)) return true;
            }
        }
        return false;
    }

    private boolean canContentScroll(int direction, float x, float y) {
        View c = content();
        return c != null && canScroll(c, direction, x - c.getLeft(), y - c.getTop());
    }

    /** Decides from a move whether this layout takes over the drag; sets dragDirection. */
    private boolean startDragIfPulled(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (refreshing || loading || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) return false;
        if (dy > 0 && enableRefresh && !canContentScroll(-1, downX, downY)) dragDirection = 1;
        else if (dy < 0 && enableLoadMore && !canContentScroll(1, downX, downY)) dragDirection = -1;
        return dragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDirection != 0 || startDragIfPulled(ev);
            default:
                return dragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0 && !startDragIfPulled(ev)) return true;
                float dy = ev.getY() - downY;
                float offset = dragDirection > 0 ? Math.max(0, Math.min(maxOffset, dy / 2)) : Math.min(0, Math.max(-maxOffset, dy / 2));
                if (c != null) c.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (c != null) c.animate().translationY(0).setDuration(200).start();
                boolean pulledEnough = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getY() - downY) >= triggerDistance;
                int direction = dragDirection;
                dragDirection = 0;
                if (pulledEnough && direction > 0) startRefresh();
                else if (pulledEnough && direction < 0) startLoadMore();
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        if (headerIndicator == null) headerIndicator = indicator(Gravity.TOP);
        showIndicator(headerIndicator, true);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        if (footerIndicator == null) footerIndicator = indicator(Gravity.BOTTOM);
        showIndicator(footerIndicator, true);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    /** Children may not block the pull: only the parent chain is told; this layout checks scrollability itself. */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(disallow);
    }
}
