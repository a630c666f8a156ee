/*
 * Binds home-page recommendation rows: picture, demand, personnel allocation, number, price,
 * picture caption, company and date. The grade label is cleared, and type picks which of two
 * centre blocks is shown.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.YouLikeItem;

import java.util.List;

/**
 * <猜你喜欢>
 */
public class Fragment_Home_GuessYouLikeAdapter extends MyBaseAdpter<YouLikeItem> {

    public Fragment_Home_GuessYouLikeAdapter(Context context, List<YouLikeItem> list_data) {
        super(context, list_data);
    }

    @Override
    protected int getItemType(int postion, YouLikeItem itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_guess_you_like_item, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, YouLikeItem data, CommViewHoldView commViewHoldView) {
        // grade_tv is set to an empty string on every bind, so a recycled row never keeps an old
        // grade.
        commViewHoldView.setImageViewUrl(R.id.pic, data.pic_url)
                .setText(R.id.demand, data.demand)
                .setText(R.id.personnel_allocation, data.personnel_allocation)
                .setText(R.id.tv_type, data.getProject_number_exp())
                .setText(R.id.price, data.price)
                .setText(R.id.grade_tv, "");
        // Type "1" shows viewItem_cen2 and hides viewItem_cen; any other value, including null,
        // does the reverse.
        if ("1".equals(data.type)) {
            commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen, false);
            commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen2, true);
        } else {
            commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen2, false);
            commViewHoldView.setViewVisbleByGone(R.id.viewItem_cen, true);
        }
        // pic_desc must not be null here; it is hidden when empty and shown otherwise,
        // so a recycled row gets the right visibility.
        if (data.pic_desc.equals("")) {
            commViewHoldView.setViewVisbleByGone(R.id.pic_desc, false);
        } else {
            commViewHoldView.setViewVisbleByGone(R.id.pic_desc, true);
        }
        // The caption text is set even when empty and hidden.
        commViewHoldView.setText(R.id.pic_desc, data.pic_desc)
                .setText(R.id.company_name, data.company_name)
                .setText(R.id.date, data.data);
    }
}
