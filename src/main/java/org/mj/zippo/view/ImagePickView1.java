/*
 * The same three-column image-path grid as ImagePickView, except that every tile click opens the
 * picker. Clicking the add tile appends the picked images. Clicking an image allows one extra
 * pick, and when the result comes back the clicked path is removed and the picked paths are
 * appended. A replacement therefore moves to the end of the grid rather than taking the clicked
 * slot. Long-press deletion, the item count rule and the add tile behave as in ImagePickView, and
 * getDatas again returns the live list the adapter reads.
 */
package org.mj.zippo.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.StreamSupport;

import org.mj.zippo.R;
import org.mj.zippo.utils.AvoidOnResult;
import org.mj.zippo.utils.AvoidOnResultFragment;
import org.mj.zippo.utils.MatisseUtils;
import org.mj.zippo.utils.UriUtils;

public class ImagePickView1 extends RecyclerView implements MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Defaults to 1, or the pickMaxSize attribute; setMAX_SIZE changes it without refreshing the
     * grid.
     */
    public int MAX_SIZE = 1;
    /**
     * Shared by the adapter and getDatas; adapter positions of image tiles match its indexes.
     */
    List<String> datas = new ArrayList<>();
    private CommonAdapter<String> commonAdapter;

    public ImagePickView1(Context context) {
        super(context);
        initView(null);
    }

    public ImagePickView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ImagePickView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public void setMAX_SIZE(int MAX_SIZE) {
        this.MAX_SIZE = MAX_SIZE;
    }

    public int getMAX_SIZE() {
        return MAX_SIZE;
    }

    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ImagePickView);
            MAX_SIZE = ta.getInteger(R.styleable.ImagePickView_pickMaxSize, 1);
            ta.recycle();
        }
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        setLayoutManager(layoutManager);
        commonAdapter = new CommonAdapter<String>(getContext(), R.layout.pickview_item, datas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String s, int position) {
                // Only the last position of a grid that is not full shows the add icon; every
                // other position loads its path with Glide.
                if (position == getItemCount() - 1 && !isFill()) {
                    holder.setImageResource(R.id.squareImageView, R.mipmap.add);
                } else {
                    Glide.with(mContext).load(datas.get(position)).into((ImageView) holder.getView(R.id.squareImageView));
                }
            }

            @Override
            public int getItemCount() {
                // For example, 1 of 3 slots used gives 2 items, and 3 of 3 gives 3 with no add
                // tile.
                return datas.size() < MAX_SIZE ? datas.size() + 1 : MAX_SIZE;
            }
        };
        setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(this);
        setNestedScrollingEnabled(false);
    }

    private void addView(String filePath) {
        // Puts the path first, shifting every other tile right by one.
        datas.add(0, filePath);
        commonAdapter.notifyDataSetChanged();
    }

    public boolean isFill() {
        return datas.size() == MAX_SIZE;
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        // Picker setup for any clicked tile. With MAX_SIZE 3, a full grid and position 1 clicked,
        // the picker allows 1 image. The result then removes index 1 and appends the new path at
        // index 2.
        AvoidOnResult.Callback callback = new AvoidOnResult.Callback() {
            @Override
            public void onActivityResult(int requestCode, Intent data) {
                // the clicked image is replaced by the picked ones
                if (position < datas.size()) {
                    // The index was captured at click time, so it refers to whatever path sits
                    // there when the result arrives.
                    datas.remove(position);
                    commonAdapter.notifyDataSetChanged();
                }
                List<Uri> images = MatisseUtils.getImages(data);
                ImagePickView1.this.addView(images);
            }
        };
        // Needs a FragmentActivity context; any other context makes this cast throw.
        AvoidOnResultFragment avoidOnResultFragment = new AvoidOnResult((FragmentActivity) getContext()).getmAvoidOnResultFragment();
        avoidOnResultFragment.setCallback(callback);
        // Counts free slots, plus the slot of the clicked image, which the picks replace.
        MatisseUtils.pickImage(avoidOnResultFragment, MAX_SIZE - datas.size() + (position < datas.size() ? 1 : 0), callback.hashCode() & 0x249);
    }

    private boolean isWantToPickImage(int position) {
        // True only for the add tile's position, which exists only when the grid is not full.
        if (isFill()) {
            return false;
        }
        return position == datas.size();
    }


    public void addImage(String imagePath) {
        // Appends at the end and ignores the path once the grid is full.
        if (!isFill()) {
            datas.add(imagePath);
            commonAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    public List<String> getDatas() {
        return datas;
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        // Every image tile qualifies, including all of them when full, since a full grid shows no
        // add tile.
        if (isFill() || position != commonAdapter.getItemCount() - 1) {
            new AlertDialog.Builder(getContext())
                    .setTitle("确定要删除这样照片")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // Deletes the path at the long-pressed index and redraws the whole grid.
                        datas.remove(position);
                        commonAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }).show();
            return true;
        }
        return false;
    }

    private void addView(List<Uri> data) {
        // A null result changes nothing; each URI is resolved to a file path through UriUtils and
        // appended in order.
        if (data == null) return;
        StreamSupport.stream(data)
                .map(uri -> UriUtils.getRealPathFromURI(getContext(), uri))
                .forEach(s -> datas.add(s));
        commonAdapter.notifyDataSetChanged();
    }

}
