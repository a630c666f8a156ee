/*
 * Renders a dropdown's string options and marks the option at the checked index with a
 * configurable color and an optional tick image. Other options use a color resource. The last row
 * hides its bottom divider line.
 */
package com.bradatec.pshlaowu.adpter.comm;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;

import java.util.List;

public class Adpter_popwind_exspinner extends MyBaseAdpter<String> {
    /**
     * -1 marks no option as checked. The setter only stores the value, so rows change when they
     * are next bound.
     */
    protected int checkedIndex = -1;
    protected int CheckedColor = Color.RED;
    protected boolean isShowRightImg = true;

    public Adpter_popwind_exspinner(Context context, List<String> list) {
        super(context, list);
    }

    public int getCheckedColor() {
        return CheckedColor;
    }

    public void setCheckedColor(int checkedColor) {
        CheckedColor = checkedColor;
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }

    public boolean isShowRightImg() {
        return isShowRightImg;
    }

    public void setShowRightImg(boolean showRightImg) {
        isShowRightImg = showRightImg;
    }

    @Override
    protected int getItemType(int postion, String itemData) {
        return 0;
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, String data, CommViewHoldView commViewHoldView) {
        boolean CurrChecked = postion == checkedIndex ? true : false;
        // Unchecked rows read their color from resources at each bind, so changing CheckedColor
        // affects only the checked row.
        int CurrColor = CurrChecked ? CheckedColor : context.getResources().getColor(R.color
                .color_home_viewpager_starBg);
        // Gone removes the tick's space in every row. Invisible, in the else branch, keeps that
        // space, so the text stays aligned whether or not a row is checked.
        if (!isShowRightImg) {///如果不显示右边勾勾。那么直接给图片消失就可以了。
            commViewHoldView.setViewVisbleByGone(R.id.item_exspinner_titck, false);
        } else {
            commViewHoldView.setViewVisbleByInVisble(R.id.item_exspinner_titck, CurrChecked);
        }
        // Example: with 4 options getCount() is 4, so only position 3 hides its bottom line.
        boolean IslastItem = postion == getCount() - 1 ? true : false;
        commViewHoldView.setText(R.id.item_exspinner_spinner_tex, data)
                .setTextColor(R.id.item_exspinner_spinner_tex, CurrColor)
                .setTextColor(R.id.item_exspinner_checkdTag, CurrColor)
                .setViewVisbleByInVisble(R.id.item_exspinner_checkdTag, CurrChecked)
                .setViewVisbleByGone(R.id.item_exspinner_spinner_bottomLine, !IslastItem);
    }


    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_item_exspinner, null);
    }


}
