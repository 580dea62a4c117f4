// Stand-in for the base-adapter library (com.zhy.adapter.recyclerview): a one-layout adapter.
package com.zhy.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/** One item layout for every row; subclasses fill a row in convert. */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
