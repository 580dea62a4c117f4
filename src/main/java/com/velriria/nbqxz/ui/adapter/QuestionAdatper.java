/*
 * Binds the title and content of each QuestionBean to item_question.
 */
package com.velriria.nbqxz.ui.adapter;

import android.content.Context;

import com.velriria.nbqxz.R;
import com.velriria.nbqxz.bean.QuestionBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.mj.zippo.view.ExpandLinearLayout;

/**
 * One row per question: its title, and its answer in a collapsed ExpandLinearLayout that a tap on
 * the row opens or closes.
 */
public class QuestionAdatper extends CommonAdapter<QuestionBean> {

    public QuestionAdatper(Context context, List<QuestionBean> datas) {
        super(context, R.layout.item_question, datas);
    }

    @Override
    protected void convert(ViewHolder holder, QuestionBean item, int position) {
        holder.setText(R.id.questionTv, item.getTitle());
        holder.setText(R.id.answerTv, item.getContent());
        ExpandLinearLayout answerLayout = holder.getView(R.id.answerLayout);
        // The listener is set again on every bind, so a reused row toggles its own answer layout.
        // convert never sets the open state, so that state is not reset from the item when a row
        // is reused.
        holder.itemView.setOnClickListener(v -> answerLayout.toggle());
    }
}
