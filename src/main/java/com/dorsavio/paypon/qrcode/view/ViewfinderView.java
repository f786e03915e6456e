/*
 * Recomputes a centred square from the view's current size on every draw and paints it with one
 * shared Paint, resetting its style, width and colour before each part. The colours are resource
 * ids, resolved through the view's context on each draw. Until setZxingConfig supplies a config,
 * onDraw paints nothing.
 */
package com.dorsavio.paypon.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorsavio.paypon.qrcode.zxing.ZxingConfig;

/**
 * Draws the scan frame over the camera preview: the outside dimmed, the frame line, its corners and
 * a scan line across the middle, in the colours of the ZxingConfig.
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ZxingConfig config;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZxingConfig(ZxingConfig config) {
        this.config = config;
        // Requests a redraw, so the frame appears as soon as a config is given.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (config == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The frame is 70% of the shorter side and centred: a 1080 by 1920 view gives side 756,
        // left 162, top 582, right 918 and bottom 1338.
        int side = Math.min(width, height) * 7 / 10;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        int right = left + side;
        int bottom = top + side;
        float density = getResources().getDisplayMetrics().density;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        // Four bands cover everything outside the frame without overlapping: full-width strips
        // above and below it, then side strips only between top and bottom, so no area is dimmed
        // twice.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, bottom, width, height, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);

        paint.setStyle(Paint.Style.STROKE);
        // Stroke widths are in dp, scaled by density: 1 for the frame, 4 for the corners and 2 for
        // the scan line.
        paint.setStrokeWidth(density);
        paint.setColor(ContextCompat.getColor(getContext(), config.getFrameLineColor()));
        canvas.drawRect(left, top, right, bottom, paint);

        paint.setStrokeWidth(4 * density);
        paint.setColor(ContextCompat.getColor(getContext(), config.getReactColor()));
        int length = side / 10;
        for (int x : new int[]{left, right}) {
            for (int y : new int[]{top, bottom}) {
                // Each corner's two strokes point inward; with a side of 756 they are 75 pixels
                // long.
                int dx = x == left ? length : -length;
                int dy = y == top ? length : -length;
                canvas.drawLine(x, y, x + dx, y, paint);
                canvas.drawLine(x, y, x, y + dy, paint);
            }
        }

        paint.setStrokeWidth(2 * density);
        paint.setColor(ContextCompat.getColor(getContext(), config.getScanLineColor()));
        canvas.drawLine(left, (top + bottom) / 2f, right, (top + bottom) / 2f, paint);
    }
}
