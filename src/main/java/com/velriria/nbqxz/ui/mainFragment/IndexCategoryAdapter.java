/*
 * Shows category tiles in index_category, each with a name and an optional picture, and acts on
 * taps. With type "0", a tap switches the top MainActivity to page 1. Otherwise leibie decides:
 * "xg" returns the chosen category to the calling activity with result code 101 and closes it, and
 * "fb" opens PublishTaskActivity with that category. In both constructors the adapter registers
 * itself as its own item click listener.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.velriria.nbqxz.MainActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.LvBean;
import com.velriria.nbqxz.ui.task.PublishTaskActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.mj.zippo.utils.GlideUtils;

public class IndexCategoryAdapter extends CommonAdapter<LvBean.ResultBean.TypeListBean> implements MultiItemTypeAdapter.OnItemClickListener {
    /**
     * "0" means a tap changes the main page; any other value hands the tapped category to the flow
     * chosen by leibie.
     */
    String type = "0";
    String id = "";
    String name = "";
    String leibie = "";
    List<LvBean.ResultBean.TypeListBean> datas;
    Context context;
    Activity activity;

    public IndexCategoryAdapter(Context context, List<LvBean.ResultBean.TypeListBean> datas) {
        // This constructor leaves activity null, so it only works with type "0".
        super(context, R.layout.index_category, datas);
        setOnItemClickListener(this);
        this.datas = datas;
        this.context = context;
        id = "";
        name = "";
        type = "0";
        leibie = "0";
    }

    public IndexCategoryAdapter(Context context, List<LvBean.ResultBean.TypeListBean> datas, String type, String leibie, Activity activity) {
        super(context, R.layout.index_category, datas);
        this.type = type;
        this.leibie = leibie;
        this.activity = activity;
        this.datas = datas;
        id = "";
        name = "";
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHolder viewHolder, LvBean.ResultBean.TypeListBean item, int pos) {
        viewHolder.setText(R.id.textTv, item.getCate_name());
        if (item.getCate_pic() != null && !item.getCate_pic().isEmpty()) {
            // The "add" marker shows the local menu44 image instead of downloading one. A null or
            // empty picture loads nothing into the ImageView.
            if (item.getCate_pic().equals("add")) {
                GlideUtils.loadUrlInto(mContext, R.mipmap.menu44, (ImageView) viewHolder.getView(R.id.uiframe));
            } else {
                GlideUtils.loadUrlInto(mContext, item.getCate_pic(), (ImageView) viewHolder.getView(R.id.uiframe));
            }

        }

    }



    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // id and name keep the last tapped category, and appending "" turns the id into text, so
        // 12 becomes "12".
        id = datas.get(position).getCate_id() + "";
        name = datas.get(position).getCate_name() + "";


        if (!type.equals("0")) {
        // Any leibie other than "xg" or "fb" makes the tap do nothing.
        if (leibie.equals("xg")) {
            activity.setResult(101, new Intent(activity, PublishTaskActivity.class)
                    .putExtra("name", name + "")
                    .putExtra("id", id + ""));
            activity.finish();
        } else if (leibie.equals("fb")) {
            PublishTaskActivity.open(id + "", name + "");
        }
    }else {
        // The top activity is cast to MainActivity, and the cast throws if it is any other
        // activity.
        MainActivity mainActivity = (MainActivity) ActivityUtils.getTopActivity();
        mainActivity.setCurrent(1);
    }

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }



}
