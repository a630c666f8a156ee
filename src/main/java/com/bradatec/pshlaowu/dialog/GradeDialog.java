/*
 * Rating dialog with three RatingBars (quality, manage, pay), each paired with a text label, plus
 * a total line and a message line. Scores arrive either as floats through setInfo or as strings
 * through the per-score setters, which parse them for the bar and show the string as given.
 * Passing type 1 to the constructor switches the top and bottom labels to the alternate pair.
 */
package com.bradatec.pshlaowu.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;

public class GradeDialog extends BaseDialog {
    @ViewInject(R.id.dialog_grade_value)
    public TextView tex_msg;
    @ViewInject(R.id.dialog_grade_quality)
    public RatingBar ratingBar_quality;
    @ViewInject(R.id.dialog_grade_manage)
    public RatingBar ratingBar_manage;
    @ViewInject(R.id.dialog_grade_pay)
    public RatingBar ratingBar_pay;

    @ViewInject(R.id.dialog_grade_total)
    public TextView tex_total;
    @ViewInject(R.id.dialog_grade_quality_tex)
    public TextView tex_quality;
    @ViewInject(R.id.dialog_grade_manage_tex)
    public TextView tex_manage;
    @ViewInject(R.id.dialog_grade_pay_tex)
    public TextView tex_pay;

    @ViewInject(R.id.grade_top1)
    public TextView grade_top1;
    @ViewInject(R.id.grade_top2)
    public TextView grade_top2;
    @ViewInject(R.id.grade_bottom1)
    public TextView grade_bottom1;
    @ViewInject(R.id.grade_bottom2)
    public TextView grade_bottom2;

    /**
     * Only 1 has an effect, and only when passed to the constructor; the one-argument constructor
     * leaves it 0.
     */
    protected int type;

    public GradeDialog(Context context) {
        super(context);
    }

    public GradeDialog(Context context, int type) {
        super(context);
        this.type = type;
        // Runs inside the constructor, so it depends on the base constructor having already bound
        // the injected views.
        if (this.type == 1)
            changeToLabourType();
    }

    @Override
    protected View getContentView(LayoutInflater lif) {
        // With a null root, the attachToRoot flag has no effect and the inflated view is returned
        // unattached.
        return lif.inflate(R.layout.layout_dialog_grade, null, true);
    }

    public void setInfo(String msg, float total, float quality, float manage, float pay) {
        tex_total.setText(msg);
        // Float labels use Java's default text form, so 4.5f shows as "4.5" and 4f as "4.0".
        tex_quality.setText(quality + "");
        tex_manage.setText(manage + "");
        tex_pay.setText(pay + "");

        ratingBar_quality.setRating(quality);
        ratingBar_manage.setRating(manage);
        ratingBar_pay.setRating(pay);
    }

    @Override
    protected boolean getCancelable() {
        return true;
    }

    @Override
    protected void dialogInit() {
        // Hides the bottom button bar.
        setBottomVisibility(false);
    }

    public void setContentText(String contentText) {
        this.tex_msg.setText(contentText);
    }


    public void setManage_score(String contentText) {
        // Float.parseFloat throws on null or non-numeric text; the label keeps the raw string, so
        // "4" shows as "4" while the bar gets 4.0.
        this.ratingBar_manage.setRating(Float.parseFloat(contentText));
        tex_manage.setText(contentText);
    }

    public void setPayText(String contentText) {
        this.ratingBar_pay.setRating(Float.parseFloat(contentText));
        tex_pay.setText(contentText);
    }

    public void setQualityText(String contentText) {
        this.ratingBar_quality.setRating(Float.parseFloat(contentText));
        tex_quality.setText(contentText);
    }

    public void setTotalText(String contentText) {
        this.tex_total.setText(contentText);
    }

    /**
     * Shows top1 and bottom1 and hides top2 and bottom2; nothing here switches them back.
     */
    public void changeToLabourType() {
        grade_top2.setVisibility(View.GONE);
        grade_top1.setVisibility(View.VISIBLE);
        grade_bottom2.setVisibility(View.GONE);
        grade_bottom1.setVisibility(View.VISIBLE);
    }
}
