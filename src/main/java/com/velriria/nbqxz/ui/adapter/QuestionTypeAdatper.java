/*
 * Binds each QuestionTypeBean's procate_name into item_question_type and opens HelpListActivity
 * with its procate_id on tap.
 */
package com.velriria.nbqxz.ui.adapter;

import android.content.Context;

import com.velriria.nbqxz.R;
import com.velriria.nbqxz.b.QuestionTypeBean;
import com.velriria.nbqxz.ui.mainFragment.HelpListActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row per question category; a tap opens that category's questions.
 */
public class QuestionTypeAdatper extends CommonAdapter<QuestionTypeBean> {

    public QuestionTypeAdatper(Context context, List<QuestionTypeBean> datas) {
        super(context, R.layout.item_question_type, datas);
    }

    @Override
    protected void convert(ViewHolder holder, QuestionTypeBean item, int position) {
        holder.setText(R.id.nameTv, item.getProcate_name());
        // The lambda captures this item and is replaced on every bind, so a reused row always
        // opens the category it currently shows.
        holder.itemView.setOnClickListener(v -> HelpListActivity.open(item.getProcate_id()));
    }
}
