/*
 * Draws one divider under each visible row except the last. Each divider spans the list's width
 * inside its left and right padding.
 */
package mk.radiobubamara.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as a line between the rows of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerDecoration(Context context, int drawable) {
        divider = ContextCompat.getDrawable(context, drawable);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // no line after the last row
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Each line starts at the row's bottom edge and is as tall as the drawable's intrinsic
            // height. For example, a row ending at 120 with a 2 pixel drawable gets bounds from
            // 120 to 122.
            int top = child.getBottom();
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
