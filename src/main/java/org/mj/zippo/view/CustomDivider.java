/*
 * A RecyclerView divider decoration that hands its context and orientation straight to
 * DividerItemDecoration and adds no behavior of its own.
 */
package org.mj.zippo.view;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

public class CustomDivider extends DividerItemDecoration {
    public CustomDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
