/*
 * Dialog listing a user's skills, one row each in "title-execution type-price" form, in an
 * XListView with pull actions, header, footer and dividers turned off. Tapping a row highlights it
 * in the adapter and records its id, which getSkill_id returns; it stays "-1" until a tap.
 * dialogInit sets the title, the exit image and a right-hand button label.
 */
package com.bradatec.pshlaowu.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_OnceApply;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Skill;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @class describe
 * 已发布可供选择的所有技能
 */
public class OnceApplyDialog extends SimpleDialog implements AdapterView.OnItemClickListener {

    private XListView listView;
    private View contentView;
    private Adapter_OnceApply adapter;
    private List<Entity_Skill> skillListInfo;
    private List<String> listInfo;
    private Activity activity;
    /**
     * Returned unchanged until a row is tapped.
     */
    protected String skill_id = "-1";

    public OnceApplyDialog(Context context) {
        super(context);
    }

    public OnceApplyDialog(Context context, Activity activity, List<Entity_Skill> listInfo) {
        super(context);
        this.activity = activity;
        this.skillListInfo = listInfo;
        // findView uses contentView from getContentView, so it must run after the base
        // constructor; the one-argument constructor skips it and shows no list.
        findView();
    }

    /**
     * 初始化技能字符串列表
     *
     * @return 如果列表为空 返回false 否则 返回true
     */
    private boolean initSkillStringList() {
        // A null list leaves listView and adapter unset, so no rows appear and no click listener
        // is attached.
        if (skillListInfo == null)
            return false;
        listInfo = new ArrayList<String>();
        for (int i = 0; i < skillListInfo.size(); i++) {
            // For example title "A", execution type "B" and price "C" give the row "A-B-C".
            listInfo.add(skillListInfo.get(i).getSort_title() + "-" + skillListInfo.get(i).getExecution_type_exp() + "-" + skillListInfo.get(i).getPrice_exp());
        }
        return true;
    }

    @Override
    protected View getContentView(LayoutInflater lif) {
        contentView = lif.inflate(R.layout.layout_fragment_sysmsg_msglists, null);
        return contentView;
    }

    /**
     * 绑定数据
     */
    private void findView() {
        if (initSkillStringList()) {
            listView = (XListView) contentView.findViewById(R.id.fragment_sysmsg_msglists);
            listView.setPullLoadEnable(false);
            listView.setPullRefreshEnable(false);
            listView.setHeadView(false);
            listView.setFootView(false);
            listView.setDivider(null);
            listView.setDividerHeight(0);
            adapter = new Adapter_OnceApply(mContext, listInfo);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted down by one before indexing, so the first skill row is expected at
        // position 1 (index 0).
        adapter.setSelectIndex(position - 1);
        skill_id = skillListInfo.get(position - 1).getId();
    }

    @Override
    protected void dialogInit() {
        setExitBtnImg(R.mipmap.ic_add_experience);
        setTitle("选择报价");
        setRightBtnStr("去报名");
    }

    public String getSkill_id() {
        return skill_id;
    }
}
