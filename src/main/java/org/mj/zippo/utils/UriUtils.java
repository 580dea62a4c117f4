/*
 * Turns a picked image Uri into a readable file path, trying a file Uri's own path first, then the
 * media store's DATA column, then a copy into the cache folder.
 */
package org.mj.zippo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {
    /**
     * The file path behind a picked Uri. A file Uri gives its path; a content Uri gives the
     * media store's file path, or, when the provider has none, a copy in the cache folder. null
     * when the content cannot be read.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A Uri without a scheme is taken as a plain path as well.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // The cursor is closed by try-with-resources whether or not a path is found.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = column < 0 ? null : cursor.getString(column);
                // The path is used only when it can actually be read; otherwise the content is
                // copied.
                if (!TextUtils.isEmpty(path) && new File(path).canRead()) return path;
            }
        } catch (Exception ignored) {
            // Providers without a _data column: copy the content below.
        }
        // The extension comes from the content's MIME type, jpg when it is unknown.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        // The name comes from the hex hash of the Uri string, so the same Uri always maps to the
        // same file and picking it again overwrites the earlier copy; a hash of -1 gives
        // "pick_ffffffff.jpg".
        File copy = new File(context.getCacheDir(),
                "pick_" + Integer.toHexString(uri.toString().hashCode()) + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while copying deletes the partial file and returns null.
            copy.delete();
            return null;
        }
    }
}
