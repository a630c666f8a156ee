/*
 * Binds the picture cells of the add-case grid. picUrl works as a marker: "1" draws the
 * add-picture placeholder, "-1" the take-photo placeholder, and "3" loads the real image from
 * pic_url. position is only stored and read back for callers; binding does not use it.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.utils.app.AppUtil;

import java.util.List;

/**
 * 添加案例适配器
 */
public class Adapter_UploadPic extends MyBaseAdpter<AddCaseItem> {

    private int position;

    public Adapter_UploadPic(Context context, List<AddCaseItem> list_data) {
        super(context, list_data);
    }

    @Override
    protected int getItemType(int postion, AddCaseItem itemData) {
        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {
        return lif.inflate(R.layout.adapter_upload_pic, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, AddCaseItem data, CommViewHoldView commViewHoldView) {
        ImageView iv = ((ImageView) commViewHoldView.getView(R.id.pic));
        LinearLayout linearLayout = (LinearLayout) commViewHoldView.getView(R.id.picRoot);
        // The picture is reset before the branches so a recycled cell never shows the previous
        // image; any other picUrl value leaves it blank.
        iv.setBackgroundDrawable(null);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        iv.setImageDrawable(new ColorDrawable(0));

        // Only this first test tolerates a null picUrl; the later branches call equals on it.
        if ("1".equals(data.picUrl)) {//加载默认照片
            AppUtil.removeLoadView(iv);
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_add_pic));
            linearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_topbar_radiogroup));
        } else if (data.picUrl.equals("-1")) {//加载默认照相
            iv.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_take_photo));
            linearLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.selector_topbar_radiogroup));
        } else if (data.picUrl.equals("3")) {//加载网络图片

            // The image comes from pic_url, not picUrl, and the container background is cleared so
            // the picture has no placeholder frame.
            AppUtil.setImgByUrl(iv, data.pic_url);
            linearLayout.setBackgroundDrawable(null);
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
