/*
 * Shows a list of skill entries fetched from the server and keeps it in step with each reply.
 * DataInit wraps listInfo in the adapter and loads once if the user is online. onTopStack clears
 * the list and reloads it every time the fragment returns to the top. Each Request_getSkillList
 * reply with type id 1047 goes through onResponseOk into initData, which refills listInfo and
 * hands the whole list to a sibling fragment with code 308. Tapping the add button or a row
 * notifies the parent with code 251, and a tapped row also passes its entity to the sibling with
 * code 231.
 */
package com.bradatec.pshlaowu.fragment.laborskills.skillResume;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_Fragment_SkillsResume_ListView;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.userEntity.Entity_Skill;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_getSkillList;
import com.bradatec.pshlaowu.mResponse.userResponse.Response_Skill_List;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;

import java.util.ArrayList;
import java.util.List;

public class Fragment_ResumeList extends BaseFragment implements AdapterView.OnItemClickListener {
    private Adapter_Fragment_SkillsResume_ListView adapter_fragment_skillsResume_listView;
    /**
     * Shared with the adapter built in DataInit, which renders this same list object. Every clear
     * or addAll on it is followed by notifyDataSetChanged so the ListView never works from a stale
     * size.
     */
    private List<Entity_Skill> listInfo = new ArrayList<>();
    @ViewInject(R.id.add_new_skill)
    public TextView add_new_skill;
    @ViewInject(R.id.line)
    public View line;
    @ViewInject(R.id.skill_resume_listView)
    public ListView skill_resume_listView;

    public int getLayoutId() {
        return R.layout.layout_fragment_skillresumelist;
    }

    public void bind() {
        skill_resume_listView.setOnItemClickListener(this);

    }
    @Override
    public void onTopStack() {
        super.onTopStack();
        SendPrent(252);
        SendPrent(257);
        if(listInfo!=null){
            listInfo.clear();
            adapter_fragment_skillsResume_listView.notifyDataSetChanged();
        }
        // Unlike the first load in DataInit, this reload is not gated on UserComm.IsOnLine.
        send();
    }
    @Override
    protected void DataInit() {
        adapter_fragment_skillsResume_listView = new Adapter_Fragment_SkillsResume_ListView(getActivity(), listInfo);
        skill_resume_listView.setAdapter(adapter_fragment_skillsResume_listView);
        if (UserComm.IsOnLine()) {
            send();
        }


    }

    private void send() {
        // The dialog opened here is closed in onResponseOk for every type id, or in
        // onResponseError.
        showAndDismissLoadDialog(true, null);
        SendRequest(new Request_getSkillList());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        switch (Responedata.getRequestTypeId()) {
            case 1047: {
                Response_Skill_List data = new Response_Skill_List(Responedata);
                // A reply whose state is false only shows its error message and leaves listInfo
                // untouched.
                if (data.getRequestState()) {
                    initData(data.getSkill_List());
                } else {
                    Toa((data.getErrMsg()));
                }
            }
            break;
            default:

                break;
        }
        showAndDismissLoadDialog(false, null);
    }

    private void initData(List<Entity_Skill> skill_list) {
        // A null list hides the divider view and leaves listInfo and the adapter as they were.
        if (skill_list == null) {
            line.setVisibility(View.INVISIBLE);
        } else {

            // Clearing first makes each reply replace the rows instead of appending to them.
            listInfo.clear();
            adapter_fragment_skillsResume_listView.notifyDataSetChanged();
            listInfo.addAll(skill_list);
         // Only a non-empty list makes the divider visible; an empty list leaves its visibility
         // unchanged.
         if(listInfo.size()>0){
             line.setVisibility(View.VISIBLE);
         }
            // The sibling receives the listInfo object itself, already filled but before the
            // adapter's final refresh on the next line.
            SendBrotherFragment("新增技能简历", 308, listInfo);
            adapter_fragment_skillsResume_listView.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Errors log the raw body, close the loading dialog and show the error text; the rows stay
        // as they were.
        MLog.e("" + Responedata.getDataByString());
        showAndDismissLoadDialog(false, null);
        Toa((Responedata.getErrorMsg()));
    }

    @Override
    public String getFragmentTag() {
        return "技能简历";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @ClickEvent({R.id.add_new_skill})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.add_new_skill:
                SendPrent(251,"新增技能简历");
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used directly as the listInfo index. The parent gets code 251 first,
        // then the tapped entity goes to the sibling with code 231.
        SendPrent(251,"新增技能简历");
        SendBrotherFragment("新增技能简历", 231, listInfo.get(position));
    }
}
