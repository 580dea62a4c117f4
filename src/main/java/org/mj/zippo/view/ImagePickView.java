/*
 * A three-column RecyclerView grid of picked image paths, holding up to MAX_SIZE of them, with a
 * trailing add tile while the grid is not full. The adapter reports one item more than the list
 * holds until the list reaches MAX_SIZE. Clicking the add tile opens the picker through the
 * AvoidOnResult fragment for the remaining count, and the returned URIs are resolved to file paths
 * and appended. A long press on an image asks for confirmation and removes it. getDatas returns
 * the same list the adapter reads, so edits made through it show after the next refresh.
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

public class ImagePickView extends RecyclerView implements MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Read from the pickMaxSize attribute with a default of 1; setMAX_SIZE does not refresh the
     * adapter.
     */
    public int MAX_SIZE = 1;
    /**
     * Image paths in display order; for every image tile, the list index equals the adapter
     * position.
     */
    List<String> datas = new ArrayList<>();
    private CommonAdapter<String> commonAdapter;

    public ImagePickView(Context context) {
        super(context);
        initView(null);
    }

    public ImagePickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ImagePickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
                // The last position is the add tile only while not full: with 2 paths and MAX_SIZE
                // 4 there are 3 items, and position 2 shows the add icon.
                if (position == getItemCount() - 1 && !isFill()) {
                    holder.setImageResource(R.id.squareImageView, R.mipmap.add);
                } else {
                    Glide.with(mContext).load(datas.get(position)).into((ImageView) holder.getView(R.id.squareImageView));
                }
            }

            @Override
            public int getItemCount() {
                // With 2 of 4 slots used this returns 3; with 4 of 4 it returns 4 and the add tile
                // is gone. A list longer than MAX_SIZE would show only its first MAX_SIZE paths.
                return datas.size() < MAX_SIZE ? datas.size() + 1 : MAX_SIZE;
            }
        };
        setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(this);
        setNestedScrollingEnabled(false);
    }

    private void addView(String filePath) {
        // Inserts at the head, so this path becomes the first tile, unlike addImage and the picker
        // results, which append.
        datas.add(0, filePath);
        commonAdapter.notifyDataSetChanged();
    }

    public boolean isFill() {
        return datas.size() == MAX_SIZE;
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        // Only the add tile opens the picker; clicks on images do nothing here.
        if (isWantToPickImage(position)) {
            AvoidOnResult.Callback callback = new AvoidOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, Intent data) {
                    List<Uri> images = MatisseUtils.getImages(data);
                    addView(images);
                }
            };
            // The context must be a FragmentActivity, or this cast throws ClassCastException.
            AvoidOnResultFragment avoidOnResultFragment = new AvoidOnResult((FragmentActivity) getContext()).getmAvoidOnResultFragment();
            avoidOnResultFragment.setCallback(callback);
            // The picker may return only the free slots: with MAX_SIZE 4 and 1 path held, it
            // allows 3.
            MatisseUtils.pickImage(avoidOnResultFragment, MAX_SIZE - datas.size(), callback.hashCode() & 0x249);
        }
    }

    private boolean isWantToPickImage(int position) {
        if (isFill()) {
            return false;
        }
        // When not full, the add tile sits at index datas.size(), right after the last image.
        return position == datas.size();
    }


    public void addImage(String imagePath) {
        // A path offered to a full grid is dropped without notice.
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
        // Matches every image tile and never the add tile; when full there is no add tile, so any
        // position qualifies.
        if (isFill() || position != commonAdapter.getItemCount() - 1) {
            new AlertDialog.Builder(getContext())
                    .setTitle("确定要删除这样照片")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // Removes by the index captured at the long press, which is also the list
                        // index of that image.
                        datas.remove(position);
                        commonAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }).show();
            return true;
        }
        return false;
    }

    private void addView(List<Uri> data) {
        // A null list leaves the grid unchanged; the paths are appended in URI order with no size
        // check here, so only the count given to the picker bounds them.
        if (data == null) return;
        StreamSupport.stream(data)
                .map(uri -> UriUtils.getRealPathFromURI(getContext(), uri))
                .forEach(s -> datas.add(s));
        commonAdapter.notifyDataSetChanged();
    }

}
