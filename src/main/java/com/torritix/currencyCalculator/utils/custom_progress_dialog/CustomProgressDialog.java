/*
 * Shows a modal dialog with a spinning progress wheel, a circular image and a message over a
 * transparent window background. The constructor inflates the layout, finds the three views and
 * starts the wheel, and the public setters then pass their values straight to those views.
 */
package com.torritix.currencyCalculator.utils.custom_progress_dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.View;

import com.torritix.currencyCalculator.R;
import com.torritix.currencyCalculator.utils.CircleImageView;

public class CustomProgressDialog extends Dialog {

    ProgressWheel progressWheel;
    CircleImageView imageView;
    AppCompatTextView messageText;

    public CustomProgressDialog(Context context) {
        // A theme of 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public CustomProgressDialog(Context context, int c_theme) {
        super(context, c_theme);
        setContentView(R.layout.custom_dialog_view_layout);
        // The window background is made transparent so the layout's own shapes show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressWheel = findViewById(R.id.pw_spinner);
        // The wheel starts spinning when the dialog is built, before it is shown; callers can
        // reach it through getProgressWheelView.
        progressWheel.startSpinning();
        imageView = findViewById(R.id.progress_dialog_image_view);
        messageText = findViewById(R.id.progress_dialog_text);
    }

    public ProgressWheel getProgressWheelView() {
        return progressWheel;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setMessageText(String messageString) {
        // The text is made visible here, so the message appears even if the view starts out
        // hidden.
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(messageString);
    }

    public void setMessageTextColor(int messageColor) {
        messageText.setTextColor(messageColor);
    }

    public void setMessageTextSize(int messageSize) {
        // The size is in scaled pixels, so 16 gives 16sp, which follows the user's font-size
        // setting.
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSize);
    }
}
