/*
 * Dialog that shows a barcode lookup result. It has an image, loaded from the entity's picture
 * field, above a text block with the code, price, country and manufacturer. getContentView builds
 * the layout and assigns NameImg and the text view, and setInfo relies on both.
 */
package com.bradatec.pshlaowu.utils.other.Barcode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.other.Barcode.entity.Entity_Barcode;

public class BarcodeDIalog extends SimpleDialog {

    public BarcodeDIalog(Context context) {
        super(context);
    }

    protected ImageView NameImg;

    @Override
    protected View getContentView(LayoutInflater lif) {
        LinearLayout root = (LinearLayout) lif.inflate(R.layout.layout_dialog_barcode, null);
        NameImg = (ImageView) root.findViewById(R.id.layout_dialog_NameImg);

        // mtextView is inherited from SimpleDialog. It is added below the inflated layout with 20
        // px padding on the left, right and bottom and none on top.
        mtextView = new TextView(getContext());
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        mtextView.setLayoutParams(param);
        mtextView.setPadding(20,0,20,20);
        root.addView(mtextView);

        return root;
    }

    public BarcodeDIalog setInfo(Entity_Barcode info) {
        // The getter returns placeholder text when the field is empty, and that text is passed on
        // as the image source.
        AppUtil.setImgByUrl(NameImg,info.getTitleSrc(), ImageView.ScaleType.FIT_XY);

        // Each getter replaces an empty value with a placeholder, and the price getter adds a
        // currency unit.
        setContextTex("商品条码："+info.getEan()+"\n"
                +"参考价格："+info.getPrice()+"\n"
                +"商品国别："+info.getGuobie()+"\n"
                +"厂商代码："+info.getFaccode()+"\n"
                +"厂商名称："+info.getFac_name());
        return this;
    }
}
