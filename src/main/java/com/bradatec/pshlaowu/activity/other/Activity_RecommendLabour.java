/*
 * Lists recommended labour entries in a paged XListView with search. Every request reuses one
 * Request_LabourList flagged is_recommend "1" and filled with the current keyword, the page p and,
 * when a user is online, their uid. Pull-to-refresh and search reset to page 1 and replace the
 * rows, while load-more raises p and appends. DataPross applies each reply and keeps load-more
 * enabled only while p is below the page count. Item taps open the labour detail screen by class
 * name, passing the row's type, uid, picture and id.
 */
package com.bradatec.pshlaowu.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.findlabour.Adapter_LabourList;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectList;
import com.bradatec.pshlaowu.mRequest.findlabour.Request_LabourList;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;
import com.bradatec.pshlaowu.view.xListView.XListView;

import java.util.ArrayList;
import java.util.List;

public class Activity_RecommendLabour extends BaseActivity implements TextView.OnEditorActionListener, XListView.IXListViewListener, TopBar.onTopBarEvent, AdapterView.OnItemClickListener, View.OnClickListener{
    @ViewInject(R.id.activity_recommend_listview)
    public XListView xListView_recommend;
    protected List<Entity_ProjectList.ProjectList> list_data;
    protected Adapter_LabourList adapter_detail_class_listView;
    protected Request_LabourList request_labourList;
    @ViewInject(R.id.activity_recommend_search_edittext)
    public EditText edt_search;
    @ViewInject(R.id.activity_recommend_topbar)
    public TopBar topBar;
    private MessageCountUtil messUtil;
    /**
     * Current keyword; it is null until a search and is kept for later refreshes and page loads.
     */
    protected String SearchData=null;
    /**
     * Given to the request constructor only once, so changing it later has no effect on requests.
     */
    protected int pageSize=6;
    /**
     * Page last requested; it starts at 1.
     */
    protected int p=1;
    /**
     * Tells DataPross and onResponseError whether the reply replaces or extends the rows.
     */
    protected boolean IsRefresh =false;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_recommend_labour;
    }
    public  static void open(Context context){
        if(context!=null){
            Intent intent=new Intent(context,Activity_RecommendLabour.class);
            if(context instanceof Activity){
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            context.startActivity(intent);
        }
    }
    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

    @Override
    protected void findView() {
        xListView_recommend.setPullLoadEnable(true);
        xListView_recommend.setPullLoadEnable(true);
    }

    @Override
    protected void DataInit() {
        // Shared with the adapter, so DataPross edits this list in place.
        list_data=new ArrayList<Entity_ProjectList.ProjectList>();
        adapter_detail_class_listView=new Adapter_LabourList(this,list_data);
        RequestPross();
        TopBarUtil.alterMessNum(topBar);
        messUtil = new MessageCountUtil(this,topBar);
    }

    @Override
    protected void onBind() {
        edt_search.setOnEditorActionListener(this);
        xListView_recommend.setXListViewListener(this);
        xListView_recommend.setAdapter(adapter_detail_class_listView);
        topBar.setTopBarEvent(this);
        xListView_recommend.setOnItemClickListener(this);
        // Passes this activity as the click listener, so onClick below reloads the list.
        AppUtil.setListViewNoValueView(xListView_recommend,this,null);
    }
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base data=new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()){
            // Any other request type id only closes the dialog.
            case 1031:
                Entity_ProjectList list=data.getProjectList();
                DataPross(list);
                break;
        }
        showAndDismissLoadDialog(false,null);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,null);
        // Rolls back the page raised by onLoadMore: a failed load of page 3 returns p to 2, while
        // a failed refresh leaves p at 1.
        if(!IsRefresh&&p>1){
            p--;
        }
        xListView_recommend.stopLoadMore();
        xListView_recommend.stopRefresh();
        Toa("获取数据失败~");
    }

    public void DataPross(Entity_ProjectList data){
        xListView_recommend.stopLoadMore();
        xListView_recommend.stopRefresh();
        // A refresh clears old rows before adding the new page, even when the reply has no
        // dataset, which leaves the list empty.
        if(IsRefresh){
            list_data.clear();
            adapter_detail_class_listView.notifyDataSetChanged();
        }
        if(data!=null){
            if(data.dataset!=null){
                list_data.addAll(data.dataset);
                adapter_detail_class_listView.notifyDataSetChanged();
            }
            if(data.pageInfo!=null){
                // page_count is parsed as an integer, so a non-numeric value throws; with
                // page_count "4", reaching p = 4 turns load-more off.
                if(p>=Integer.valueOf(data.pageInfo.getPage_count())){
                    xListView_recommend.setPullLoadEnable(false);
                }else{
                    xListView_recommend.setPullLoadEnable(true);
                }
            }
        }
    }
    public void RequestPross(){
        showAndDismissLoadDialog(true,null);
        // Built only once, so the constructor's page size and the is_recommend flag stay for all
        // later requests; only keyword, uid and p change per call.
        if(request_labourList==null){
            request_labourList=new Request_LabourList(p,pageSize);
            request_labourList.setAutoDisposeNetError(false);
            request_labourList.is_recommend="1";
        }
        request_labourList.keyword=SearchData;
        // uid is written only while online, and once written it stays on the reused request.
        if(UserComm.IsOnLine()){
            request_labourList.uid=UserComm.userInfo.uid;
        }
        request_labourList.p=p;
        SendRequest(request_labourList);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result=false;
        // && binds tighter than ||, so this accepts the search action, or any non-null event whose
        // key code is Enter.
        if(actionId == EditorInfo.IME_ACTION_SEARCH  ||   //点击确定
                event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER){    //点击键盘的确定的
            result=true;
            // The typed text becomes the keyword, and a refresh starts again from page 1.
            SearchData=v.getText().toString();
            v.clearFocus();
            onRefresh();
        }
        return result;
    }
    @Override
    public void onRefresh() {
        IsRefresh=true;
        p=1;
        RequestPross();
        xListView_recommend.setRefreshTime(TimeUtil.getCurrTime());
    }

    @Override
    public void onLoadMore() {
        IsRefresh=false;
        // p is raised before the request is sent and is rolled back in onResponseError if the request fails.
        p++;
        RequestPross();
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }
    @Override
    public void onRigthCLick(int postion,View v) {
        messUtil.OnTopBarRightClick(v);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows in list_data sit one below the list view position, so position 0 and positions past
        // the data are skipped by the bounds check.
        int temp=position-1;
        if(temp>=0&&temp<list_data.size()){
            String labour_type=list_data.get(temp).member_type;
            // Rows without a member type or uid open nothing.
            if(labour_type==null||"".equals(labour_type)){
                return;
            }
            String uid=list_data.get(temp).uid;
            if(uid==null||"".equals(uid)){
                return;
            }
            Bundle bundle=new Bundle();
            bundle.putString("type", labour_type);
            bundle.putString("labour_id", uid);
            bundle.putString("pic_url", list_data.get(temp).head_pic);
            bundle.putString("id", list_data.get(temp).id);
            // The target screen is named by a class name string and passed to
            // ActivityUtil.StatrtActivity with the Breathe animation.
            String GoActivityStr="Activity_Labour_Detail";
            jumpIndustryInformationPage(GoActivityStr,bundle);
        }
    }

    private void jumpIndustryInformationPage(String GoActivityStr,Bundle data){
        ActivityUtil.StatrtActivity(this, GoActivityStr, data, AnimationUtil.MyAnimationType.Breathe, false);
    }

    @Override
    public void onClick(View v) {
        //重新加载
        onRefresh();
    }
}
