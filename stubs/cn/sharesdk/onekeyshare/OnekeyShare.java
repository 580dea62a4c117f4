// Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare): shares title, text and link through the plain Android share chooser.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;

    /** No third-party login is involved here, so there is nothing to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** Accepted but not sent: a picture would need a content provider the app does not have. */
    public void setImageData(Bitmap image) {
    }

    public void show(Context context) {
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        if (titleUrl != null && !titleUrl.isEmpty()) body.append(body.length() > 0 ? "\n" : "").append(titleUrl);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
