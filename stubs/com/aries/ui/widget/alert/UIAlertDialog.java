// Stand-in for UIWidget's UIAlertDialog (com.aries.ui.widget.alert): an iOS-style alert builder handing on to the support AlertDialog.
package com.aries.ui.widget.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

public class UIAlertDialog {

    private UIAlertDialog() {
    }

    /**
     * Title, message and up to three buttons; the colours and text sizes are applied to the
     * dialog's views when it shows (sizes in sp).
     */
    public static class DividerIOSBuilder {
        private static final int[] BUTTONS = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        private final AlertDialog.Builder builder;
        private Integer backgroundColor;
        private Integer messageTextColor;
        /** Indexed like BUTTONS; null keeps the theme's value. */
        private final Integer[] buttonColors = new Integer[3];
        private final Float[] buttonSizes = new Float[3];

        public DividerIOSBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public DividerIOSBuilder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public DividerIOSBuilder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public DividerIOSBuilder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public DividerIOSBuilder setMessageTextColor(int color) {
            messageTextColor = color;
            return this;
        }

        public DividerIOSBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public DividerIOSBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public DividerIOSBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            return this;
        }

        public DividerIOSBuilder setPositiveButtonTextColor(int color) {
            buttonColors[0] = color;
            return this;
        }

        public DividerIOSBuilder setNegativeButtonTextColor(int color) {
            buttonColors[1] = color;
            return this;
        }

        public DividerIOSBuilder setNeutralButtonTextColor(int color) {
            buttonColors[2] = color;
            return this;
        }

        public DividerIOSBuilder setPositiveButtonTextSize(float sp) {
            buttonSizes[0] = sp;
            return this;
        }

        public DividerIOSBuilder setNegativeButtonTextSize(float sp) {
            buttonSizes[1] = sp;
            return this;
        }

        public DividerIOSBuilder setNeutralButtonTextSize(float sp) {
            buttonSizes[2] = sp;
            return this;
        }

        /**
         * Returns the support AlertDialog rather than a UIAlertDialog as UIWidget does, so the
         * dialog keeps the theme's AlertDialog look, with only the colours and sizes set here
         * applied once it shows.
         */
        public AlertDialog create() {
            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(d -> {
                if (backgroundColor != null && dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
                }
                TextView message = dialog.findViewById(android.R.id.message);
                if (messageTextColor != null && message != null) message.setTextColor(messageTextColor);
                for (int i = 0; i < BUTTONS.length; i++) {
                    Button button = dialog.getButton(BUTTONS[i]);
                    if (button == null) continue;
                    if (buttonColors[i] != null) button.setTextColor(buttonColors[i]);
                    if (buttonSizes[i] != null) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonSizes[i]);
                }
            });
            return dialog;
        }
    }
}
