/*
 * Fills each grid_layout cell from one Rward2Bean: the title, description and count as text, and
 * an icon drawn from the iconRes drawable.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.content.Context;
import android.widget.ImageView;

import com.velriria.nbqxz.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class GridAdatper extends CommonAdapter<Rward2Bean> {

    public GridAdatper(Context context, List<Rward2Bean> datas) {
        super(context, R.layout.grid_layout, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, Rward2Bean item, int pos) {
        viewHolder.setText(R.id.titleTv,item.title);
        viewHolder.setText(R.id.descTv,item.desc);
        // Concatenating with an empty string turns the int count into text, so a count of 7 is
        // shown as "7".
        viewHolder.setText(R.id.countTv,"" + item.count);
        ImageView iconIv = viewHolder.getView(R.id.iconIv);
        iconIv.setImageResource(item.iconRes);
    }

}
