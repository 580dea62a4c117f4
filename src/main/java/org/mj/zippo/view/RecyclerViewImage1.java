/*
 * Shows pictures with a caption each as a vertical list and opens the tapped picture in
 * PhotoViewActivity. Each constructor runs init, which binds one CommonAdapter to the datas list.
 * Captions sit in datastx and are matched to pictures only by index. setData refills both lists in
 * place and then notifies the adapter; the adapter is built on datas, so the rows follow the
 * picture list. Relative paths get RetrofitManager.basePicUrl in front, both for loading and for
 * opening.
 */
package org.mj.zippo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.R;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.ui.PhotoViewActivity;

public class RecyclerViewImage1 extends RecyclerView {

    private List<String> datas = new ArrayList<>();
    /**
     * Parallel to datas by index and may be shorter or longer than it.
     */
    private List<String> datastx = new ArrayList<>();

    private CommonAdapter<String> commonAdapter;

    public RecyclerViewImage1(Context context) {
        super(context);
        init();
    }

    public RecyclerViewImage1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerViewImage1(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));

        commonAdapter = new CommonAdapter<String>(getContext(), R.layout.pickview_item1, datas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String item, int position) {
                String picPath = datas.get(position);
                // Captions are read at the picture's position; a picture without one gets "".
                String texts = position < datastx.size() ? datastx.get(position) : "";
                // The caption is set on every bind, so a reused row always gets this row's text,
                // even when that text is "".
                TextView contentView = holder.getView(R.id.tvText);
                contentView.setText(texts);
                if (!TextUtils.isEmpty(picPath)) {
                    // Same prefix rule as the click handler, so the loaded and the opened address
                    // match.
                    if (!picPath.startsWith("http")) {
                        picPath = RetrofitManager.basePicUrl + picPath;
                    }
                    Glide.with(mContext).load(picPath).into((ImageView) holder.getView(R.id.squareImageView));
                } else {
                    // A recycled row must not keep the picture of the row it showed before.
                    Glide.clear((View) holder.getView(R.id.squareImageView));
                    ((ImageView) holder.getView(R.id.squareImageView)).setImageDrawable(null);
                }
            }
        };

        this.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Opens the path as the row loads it.
                String path = datas.get(position);
                PhotoViewActivity.open(path.startsWith("http") ? path : RetrofitManager.basePicUrl + path);
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Both lists are cleared before either is filled, so no old entries remain. For example, 3
     * pics and 2 texts give 3 rows, the third with an empty caption. 2 pics and 3 texts give 2
     * rows, and the third text is never shown. Neither argument may be null, since addAll throws
     * on null.
     */
    public void setData(List<String> pics, List<String> texts) {
        datas.clear();
        datastx.clear();
        datas.addAll(pics);
        datastx.addAll(texts);
        commonAdapter.notifyDataSetChanged();
    }
}
