/*
 * Shows a list of image paths with the image layout. Each path is joined to
 * RetrofitManager.baseUrl and loaded with Glide. The adapter registers itself as its own item
 * click listener, so a tap opens that image in PhotoViewActivity.
 */
package com.velriria.nbqxz.ui.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velriria.nbqxz.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.mj.zippo.http.RetrofitManager;
import org.mj.zippo.ui.PhotoViewActivity;

public class ImageAdapter extends CommonAdapter<String> implements MultiItemTypeAdapter.OnItemClickListener {
    public ImageAdapter(Context activity, List<String> data) {
        super(activity, R.layout.image, data);
        // Without this registration, onItemClick below would never be called.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int i) {
        ImageView iv = holder.getView(R.id.sq);
        Glide.with(mContext).load( RetrofitManager.baseUrl+item).into(iv);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Builds the same baseUrl + path as convert, so the viewer opens the picture that was
        // tapped.
        PhotoViewActivity.open(RetrofitManager.baseUrl+mDatas.get(position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
