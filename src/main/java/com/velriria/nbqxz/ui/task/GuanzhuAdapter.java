/*
 * Binds each TaskBean to a task_list_item row. It hides the delete button, loads the category
 * picture and fills the title, the two time strings and a ¥-prefixed amount. A tap on the row
 * opens TaskDetailActivity only while flag is 1.
 */
package com.velriria.nbqxz.ui.task;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.TaskBean;
import com.velriria.nbqxz.ui.mianDetail.TaskDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.mj.zippo.http.RetrofitManager;

public class GuanzhuAdapter extends CommonAdapter<TaskBean> {

    /**
     * Gate for row clicks, set through setflag. The click lambda reads it when the tap happens, so
     * changing it also affects rows already bound; at its default 0 a tap does nothing.
     */
    private int flag;
    private int type;
    private String orderId;

    public GuanzhuAdapter(Context activity, List data, int type) {
        super(activity, R.layout.task_list_item, data);
        this.type = type;

    }


    @Override
    protected void convert(ViewHolder holder, TaskBean item, int i) {
        holder.getView(R.id.btnDelete).setVisibility(View.GONE);
        ImageView cv=  holder.getView(R.id.cv);
        // The item holds only a picture path, which is appended to RetrofitManager.basePicUrl to
        // form the full address.
        Glide.with(mContext).load( RetrofitManager.basePicUrl+ item.getCate_pic()).into(cv);
        holder.setText(R.id.titleTv, item.getTask_title());
        holder.setText(R.id.renwushijian, item.getCenterString());
        holder.setText(R.id.wanchengshijian, item.getBottomString());
        holder.setText(R.id.moneyTv, "¥" + item.getTask_money());
        holder.getView(R.id.contentItem).setOnClickListener(v -> {
            if (flag == 1) {
                // Looks the item up again through the bind position i, passes task_id as a string
                // via + "", and uses SHOWTASK mode with the item's or_id.
                TaskDetailActivity.open(mDatas.get(i).getTask_id() + "", TaskDetailActivity.SHOWTASK, mDatas.get(i).getOr_id());
            }

        });
    }

    public void setflag(int f) {
        flag = f;
    }
    public void setOrderId(String f) {
        orderId = f;
    }
}
