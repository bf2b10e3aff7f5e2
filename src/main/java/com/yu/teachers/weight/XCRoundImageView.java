/*
 * Draws the current drawable as a circle. onDraw turns the drawable into a bitmap, scales it to
 * cover the circle's square, centres it, and paints a circle through a BitmapShader. Without a
 * drawable, or before the view has a size, ImageView's normal drawing is used.
 */
package com.yu.teachers.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形ImageView: the image is centre-cropped into the largest circle that fits the view.
 */
public class XCRoundImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = toBitmap(getDrawable());
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // The diameter is the view's shorter side, and the scale uses max so the bitmap's shorter
        // side fills it. For example, a 200x100 bitmap in a 100x100 view gets scale max(0.5, 1) =
        // 1, and the translation below is -50, cutting 50 px from each side.
        float size = Math.min(w, h);
        float scale = Math.max(size / bitmap.getWidth(), size / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled bitmap in the whole view, which puts its middle at w/2, h/2, the same
        // centre the circle uses.
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        // CLAMP repeats the edge pixels, but because of the cover scaling the circle never reaches
        // beyond the bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(w / 2f, h / 2f, size / 2f, paint);
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable returns its bitmap as it is, at its own size; the matrix in onDraw
            // takes care of the scaling.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so such drawables are rendered at the
        // view's size.
        int bw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int bh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // ImageView owns the drawable's bounds, so they are put back after drawing.
        Rect old = drawable.copyBounds();
        drawable.setBounds(0, 0, bw, bh);
        drawable.draw(c);
        drawable.setBounds(old);
        return bitmap;
    }
}
