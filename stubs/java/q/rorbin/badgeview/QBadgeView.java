// Stand-in for q.rorbin.badgeview.QBadgeView (not served): a red number badge drawn over the top-right corner of its target.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class QBadgeView extends View implements Badge {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private View target;
    private int number;
    private float offsetX, offsetY;

    public QBadgeView(Context context) {
        super(context);
        bgPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(10));
        offsetX = offsetY = dp(1);
        setVisibility(GONE);
    }

    /** Puts target and this badge in a FrameLayout that takes target's place (reusing it if target is already wrapped). */
    @Override
    public Badge bindTarget(View target) {
        if (target == null) throw new IllegalStateException("target view can not be null");
        ViewGroup parent = (ViewGroup) target.getParent();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (parent instanceof Container) {
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof QBadgeView) parent.removeViewAt(i);
            }
            parent.addView(this, new FrameLayout.LayoutParams(-1, -1));
        } else if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            Container box = new Container(getContext());
            // siblings of a RelativeLayout place themselves by the target's id
            if (parent instanceof RelativeLayout) box.setId(target.getId());
            int w = lp == null || lp.width != ViewGroup.LayoutParams.WRAP_CONTENT ? -1 : -2;
            int h = lp == null || lp.height != ViewGroup.LayoutParams.WRAP_CONTENT ? -1 : -2;
            box.addView(target, new FrameLayout.LayoutParams(w, h));
            box.addView(this, new FrameLayout.LayoutParams(-1, -1));
            if (lp != null) parent.addView(box, index, lp); else parent.addView(box, index);
        }
        // A target with no parent runs neither branch, so the badge stays unattached; the
        // library's QBadgeView throws IllegalStateException instead.
        this.target = target;
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        number = badgeNumber;
        setVisibility(number == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    /** The text drawn: the number, "99+" above 99, "" for a dot. */
    public String getBadgeText() {
        return number < 0 ? "" : number > 99 ? "99+" : String.valueOf(number);
    }

    @Override
    public Badge setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? dp(x) : x;
        offsetY = isDpValue ? dp(y) : y;
        invalidate();
        return this;
    }

    /** Takes no room of its own: the container lays it over the whole target. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthSpec) : 0,
                MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec) : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number == 0) return;
        String text = getBadgeText();
        float h = number < 0 ? dp(8) : textPaint.getTextSize() + dp(6);
        float w = number < 0 ? h : Math.max(h, textPaint.measureText(text) + dp(8));
        float right = Math.min(getWidth(), Math.max(w, getWidth() - offsetX));
        float top = Math.max(0, Math.min(getHeight() - h, offsetY));
        rect.set(right - w, top, right, top + h);
        canvas.drawRoundRect(rect, h / 2, h / 2, bgPaint);
        if (number > 0) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(text, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** The wrapper that takes the target's place in its parent. */
    static class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            int w = r - l, h = b - t;
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                if (c instanceof QBadgeView && c.getVisibility() != GONE) {
                    c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                    c.layout(0, 0, w, h);
                }
            }
        }
    }
}
