/*
 * A ViewFlipper that builds one single-line white TextView per string and cycles through them. The
 * current line slides up and out while the next slides up into place. Each call to startWithList
 * discards the previous lines and restarts the cycle. The click listener is read at click time, so
 * it may be set before or after the list.
 */
package com.pritania.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows a list of lines one at a time, each sliding up in turn every 3 seconds.
 */
public class MyMarqueeView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public MyMarqueeView(Context context) {
        super(context);
    }

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the shown lines with these and starts flipping through them.
     */
    public void startWithList(List<String> list) {
        // Stopping and clearing first makes a second call replace the lines instead of appending
        // to them.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Copied into a final local so each lambda reports its own index, not the loop's last
            // value.
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(list.get(i));
            textView.setTextColor(Color.WHITE);
            // A single line with an end ellipsis keeps long text to one row, so each child fits
            // the flipper's height.
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            // With an empty list no children are added, and the flipping started below has nothing
            // to show.
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setFlipInterval(3000);
        // The incoming line starts one own height below (1f) and ends in place. The outgoing line
        // moves from place to one height above (-1f). Together they give an upward scroll.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // 500 ms of each 3000 ms interval is spent moving; the line rests for the remaining 2500
        // ms.
        animation.setDuration(500);
        return animation;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
