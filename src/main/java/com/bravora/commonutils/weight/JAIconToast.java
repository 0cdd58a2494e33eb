package com.bravora.commonutils.weight;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A centred message with an optional icon above its text, on the given background.
 */
public class JAIconToast {

    /**
     * @param iconResId icon drawable, or 0 for none
     * @param textResId the message
     * @param duration  Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     * @param bgResId   background drawable, or 0 for none
     */
    public static void show(Context context, int iconResId, int textResId, int duration, int bgResId) {
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        if (bgResId != 0) {
            layout.setBackgroundResource(bgResId);
        }
        if (iconResId != 0) {
            ImageView iconIv = new ImageView(context);
            iconIv.setImageResource(iconResId);
            layout.addView(iconIv);
        }
        TextView textTv = new TextView(context);
        textTv.setText(textResId);
        textTv.setTextColor(Color.WHITE);
        textTv.setGravity(Gravity.CENTER);
        layout.addView(textTv);

        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
