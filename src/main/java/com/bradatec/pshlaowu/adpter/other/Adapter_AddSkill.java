/*
 * Renders a single-choice list of sort entries. The row whose position equals checkedIndex gets
 * the checked text color, a white background and a visible check tag. All other rows get the theme
 * text color on a transparent background. Callers change the selection through setCheckedIndex,
 * which redraws the list so both the old and the new row repaint.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.findLabour.Entity_PublicSort;

import java.util.List;

public class Adapter_AddSkill extends MyBaseAdpter<Entity_PublicSort> {

    /**
     * -1 matches no position, so no row starts out checked.
     */
    protected int checkedIndex = -1;
    protected int CheckedColor = Color.RED;
    protected int selectColor = Color.WHITE;// 背景颜色

    public Adapter_AddSkill(Context context, List<Entity_PublicSort> list) {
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
        // Redraws every row so the previously checked row also loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_PublicSort data, CommViewHoldView commViewHoldView) {
        // For example, with checkedIndex 2 only the third row gets CheckedColor text and the check
        // tag; rows 0, 1 and 3 keep the resource color and a transparent background.
        boolean CurrChecked = postion == checkedIndex;// 是否为选中项
        int textColor = CurrChecked ? CheckedColor : context.getResources()
                .getColor(R.color.color_home_viewpager_starBg);
        int backcolor = CurrChecked ? selectColor : Color.TRANSPARENT;
        commViewHoldView.setText(R.id.item_exspinner_spinner_tex, data.title)
                //title点击时字体颜色和关闭按钮颜色
                .setTextColor(R.id.item_exspinner_spinner_tex, textColor).setTextColor(R.id.item_exspinner_checkdTag, textColor)
                //item点击时背景颜色，其他时透明
                .setViewBgColor(R.id.item_exspinner_spinner_tex, backcolor)
                //选中时显示勾选标记，其他时不可见
                .setViewVisbleByInVisble(R.id.item_exspinner_checkdTag, CurrChecked);
    }


    @Override
    protected int getItemType(int postion, Entity_PublicSort itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.layout_findproject_type_item_exspinner, null);
    }


}
