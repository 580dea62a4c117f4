/*
 * Keeps a set of distinct Media items and reports each real change to one listener. Adding an
 * equal item or removing an absent one changes nothing and fires no callback.
 */
package org.mj.zippo.bean;

import java.util.HashSet;

public class MediaData {

    private final HashSet<Media> data = new HashSet<>();

    public void addMedia(Media media) {
        if (data.add(media)) {
            mMediaChangeListener.onMediaAdd(media);
        }
    }

    public void deleteMedia(Media media) {

        if (data.remove(media)) {
            mMediaChangeListener.onMediaDelete(media);
        }
    }

    /**
     * Starts as a no-op listener, so add and delete can be called before any listener is set.
     */
    private MediaChangeListener mMediaChangeListener = new MediaChangeListener() {
        @Override
        public void onMediaAdd(Media media) {
        }

        @Override
        public void onMediaDelete(Media media) {
        }

    };

    public void setOnMediaChangeListener(MediaChangeListener mediaChangeListener) {
        this.mMediaChangeListener = mediaChangeListener;
    }

    public interface MediaChangeListener {
        void onMediaAdd(Media media);

        void onMediaDelete(Media media);
    }
}
