/*
 * Binds MyProject rows and handles each row's single button. The button shows when delete mode is
 * on or when the row can be agreed: fragment index 1, type 0 and status "0". In delete mode a tap
 * asks for confirmation, then sends a delete request tagged with the row; a successful 1126
 * response removes that tagged row. Otherwise a tap records the row index and asks the base class
 * for that project's skill list. Other responses go to the base class. Each setter redraws the
 * list at once.
 */
package com.bradatec.pshlaowu.adpter.publicProjectManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect.MyProject;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_DelProject;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;

import java.util.List;

/**
 * Rows of the project-management and labour-service tabs. type 0: projects I was invited to or
 * applied for; 1: labourers I invited or who applied; 2: my published projects. In the invited tab
 * (fragment index 1) a pending project (status "0") has an agree button that applies with one of
 * my quotes; with setIsShowDel each row has a delete button.
 */
public class Adapter_ProjectPublicManager extends Adapter_BaseProjectPublicManager implements View.OnClickListener {
    private int type;
    /**
     * Stays -1 until setFragmentIndex is called, and with -1 no agree button appears.
     */
    private int fragmentIndex = -1;
    /**
     * When set, the button reads "删除" and its tap always deletes, even on rows that could be
     * agreed.
     */
    private boolean isShowDel;
    /**
     * Row whose agree button was pressed last (-1: none); its skill list is fetched again after a
     * quote is added (Event_LW 101).
     */
    private int position = -1;

    public Adapter_ProjectPublicManager(Context context, List<MyProject> data, Context activity) {
        // Type 0: project fields, agree allowed.
        this(context, data, activity, 0);
    }

    public Adapter_ProjectPublicManager(Context context, List<MyProject> data, int type) {
        // The one context serves both as the first argument and as the activity.
        this(context, data, context, type);
    }

    public Adapter_ProjectPublicManager(Context context, List<MyProject> data, Context activity, int type) {
        // The base adapter is built with the activity context.
        super(activity, data);
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setFragmentIndex(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
        notifyDataSetChanged();
    }

    public void setIsShowDel(boolean isShowDel) {
        this.isShowDel = isShowDel;
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Null for a position with no row, e.g. getPosition() before any agree was pressed.
     */
    @Override
    public MyProject getItem(int position) {
        // Keeps a stale or -1 position from reaching the list.
        return position >= 0 && position < getCount() ? super.getItem(position) : null;
    }

    /**
     * Does nothing without a project (no row marked).
     */
    @Override
    public void sendGetSkillList(MyProject data) {
        if (data != null) super.sendGetSkillList(data);
    }

    @Override
    protected View getItemView(int TypeId, int postion, LayoutInflater lif) {
        return lif.inflate(R.layout.listview_public_project, null);
    }

    @Override
    protected void ViewByDataUp(int postion, int TypeId, MyProject data, CommViewHoldView cvh) {
        // Type 1 shows labourer fields (head_pic, nickname, member_type_path); any other type
        // shows project fields.
        boolean labour = type == 1;
        cvh.setImageViewUrl(R.id.pic, labour ? data.head_pic : data.pic_url);
        cvh.setText(R.id.manager_topPrice, labour ? data.nickname : data.name);
        cvh.setText(R.id.company_name, labour ? data.member_type_path : data.company_name);
        cvh.setText(R.id.grade_tv, data.getProject_number_exp());
        cvh.setText(R.id.personnel_allocation, data.getExecution_type_exp());
        cvh.setText(R.id.date, data.work_area_exp).setText(R.id.price, data.getExecution_price_exp());
        cvh.setText(R.id.create_time, data.create_time);
        cvh.setViewVisbleByGone(R.id.pic_desc, false);
        // The status label shows only when status_explain is non-null.
        cvh.setViewVisbleByGone(R.id.is_assure, data.status_explain != null);
        cvh.setText(R.id.is_assure, data.status_explain);
        cvh.setViewVisbleByGone(R.id.is_approve, "1".equals(data.is_approve));
        cvh.setText(R.id.is_skill_approve, data.getSkill_level_newexp());

        // Up to five skill boxes; empty ones are hidden.
        String[] skills = data.getSkill_exp().split(",");
        // "木工, 电工" fills two boxes with trimmed names, and the other three become INVISIBLE, so
        // they keep their space. A sixth skill onward is not shown, and an empty skill string
        // leaves all five boxes hidden.
        int[] boxes = {R.id.demand, R.id.demand1, R.id.demand2, R.id.demand3, R.id.demand4};
        for (int i = 0; i < boxes.length; i++) {
            String skill = i < skills.length ? skills[i].trim() : "";
            cvh.setText(boxes[i], skill);
            cvh.getView(boxes[i]).setVisibility(skill.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        }

        // Example: in the invited tab, a type 0 row with status "0" shows its agree_exp text as
        // the button.
        boolean canAgree = fragmentIndex == 1 && type == 0 && "0".equals(data.status);
        cvh.setViewVisbleByGone(R.id.manager_btn, isShowDel || canAgree);
        TextView button = cvh.getTextView(R.id.comment);
        button.setText(isShowDel ? "删除" : data.agree_exp);
        button.setEnabled(true);
        // The row position is stored under the R.id.comment tag, so this one listener serves all
        // rows and reads the position back.
        button.setTag(R.id.comment, postion);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int pos = (Integer) v.getTag(R.id.comment);
        final MyProject data = getItem(pos);
        if (isShowDel) {
            new SimpleDialog(context).setContextTex("确定删除该项目吗？").setTitle("提示").setRightBtnStr("删除")
                    .setCallBack(new BaseDialog.ExDialogCallBack() {
                        @Override
                        public void OnExitClick(BaseDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void OnBottomBtnClick(BaseDialog dialog, int i, View view) {
                            dialog.dismiss();
                            // Only bottom button index 2 sends the delete; any other index just
                            // closes the dialog.
                            if (i == 2) {
                                // project_id is used when present, otherwise id.
                                Request_DelProject request = new Request_DelProject(data.project_id != null ? data.project_id : data.id);
                                // The row object rides along as the request tag, so the response
                                // can remove exactly that row.
                                request.tag = data;
                                NetUtilFactory.getInstance().getNetUtil().SendRequest(request, Adapter_ProjectPublicManager.this);
                            }
                        }
                    }).show();
        } else {
            // Remembered before the request so getPosition can point to this row later.
            position = pos;
            sendGetSkillList(data);
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        if (Responedata.getRequestTypeId() == 1126) {
            Response_Base response = new Response_Base(Responedata);
            Toa(response.getErrMsg());
            if (response.getRequestState()) {
                // Removes the row that was sent as the tag, then redraws.
                list_data.remove(Responedata.requestTag);
                notifyDataSetChanged();
            }
        } else {
            super.onResponseOk(Responedata);
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Every failure, delete or skill request, shows the same fixed network message.
        Toa("网络异常，请稍后再试");
    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {
    }
}
