/*
 * Shows a list of picture paths as a three-column grid and opens the tapped picture in
 * PhotoViewActivity. Each constructor runs init, which builds one CommonAdapter over the datas
 * list this view owns. setData later refills that same list in place and notifies the adapter, so
 * binding and clicks both read from one shared list. A path not starting with "http" is loaded
 * with RetrofitManager.basePicUrl put in front of it.
 */
package org.mj.zippo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.mj.zippo.R;
import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.ui.PhotoViewActivity;

public class RecyclerViewImage extends RecyclerView {

    /**
     * The adapter is built on this exact list, so it is cleared and filled in place and never
     * reassigned.
     */
    private List<String> datas = new ArrayList<>();

    private CommonAdapter<String> commonAdapter;

    public RecyclerViewImage(Context context) {
        super(context);
        init();
    }

    public RecyclerViewImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerViewImage(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new GridLayoutManager(getContext(), 3));

        commonAdapter = new CommonAdapter<String>(getContext(), R.layout.pickview_item, datas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String item, int position) {
                String picPath = datas.get(position);
                // An empty or null path loads nothing into the image view.
                if (!TextUtils.isEmpty(picPath)) {
                    // For example "a/b.jpg" becomes basePicUrl + "a/b.jpg", while a path starting
                    // with "https" is loaded as is, since it also starts with "http".
                    if (!picPath.startsWith("http")) {
                        picPath = RetrofitManager.basePicUrl + picPath;
                    }
                    Glide.with(mContext).load(picPath).into((ImageView) holder.getView(R.id.squareImageView));
                }
            }
        };

        this.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Passes the entry exactly as stored, without the basePicUrl prefix the row used
                // for loading.
                PhotoViewActivity.open(datas.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Copies pics into the adapter's list rather than keeping the caller's list; pics must not be
     * null, since addAll throws on null.
     */
    public void setData(List<String> pics) {
        datas.clear();
        datas.addAll(pics);
        commonAdapter.notifyDataSetChanged();
    }
}
