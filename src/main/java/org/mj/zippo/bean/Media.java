/*
 * Value object for a picked media item: it holds a Uri and a type, resolves the file path once at
 * construction using the current top activity, and defines equality over all three so duplicates
 * collapse in hash sets.
 */
package org.mj.zippo.bean;

import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;

import org.mj.zippo.utils.UriUtils;

public class Media {
    private Uri uri;
    private String filePath;

    int type;

    public Media(Uri uri, int type) {
        this.uri = uri;
        this.type = type;
        filePath = UriUtils.getRealPathFromURI(ActivityUtils.getTopActivity(), uri);
    }

    public Uri getUri() {
        return uri;
    }

    public int getType() {
        return type;
    }

    String getFilePath() {
        return filePath;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Media)) return false;

        Media media = (Media) o;

        if (getType() != media.getType()) return false;
        if (getUri() != null ? !getUri().equals(media.getUri()) : media.getUri() != null)
            return false;
        return getFilePath() != null ? getFilePath().equals(media.getFilePath()) : media.getFilePath() == null;

    }

    @Override
    public int hashCode() {
        // Uses the standard 31-multiplier hash over the same fields that equals compares; for
        // example, a null uri and path with type 2 give 0, then 0, then 2.
        int result = getUri() != null ? getUri().hashCode() : 0;
        result = 31 * result + (getFilePath() != null ? getFilePath().hashCode() : 0);
        result = 31 * result + getType();
        return result;
    }
}
