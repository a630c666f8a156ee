/*
 * Shows a paged, pull-to-refresh list of entries fetched with Request_Project for a type chosen by
 * setType (default 2), and hands a tapped entry to the host. onRefresh resets to page 1 and marks
 * a replacing load, while onLoadMore appends; both go through send. Replies of type 1093 reach
 * initMyProject, which also forwards any stats block to the host with code 264. The type decides
 * the request and the tab title, and when the adapter is built it also decides whether comments
 * are shown. Loads start on the first online visibility, on EventUpdate, on host events 264 and
 * 270, and on a tap on the empty-list view.
 */
package com.bradatec.pshlaowu.fragment.publishProtectManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.publicProjectManager.Adapter_ProjectPublic;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgectForProject;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.userRequest.publicProjectManager.Request_Project;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.TimeUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.xListView.XListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 已报名 / 已合作
 */


public class Fragment_Project_Published extends BaseFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener, View.OnClickListener
{
   @ViewInject(R.id.fragment_labour_info_manager_listview)
   public XListView listView;
   private Adapter_ProjectPublic adapter;
   private List<Entity_MyProgect.MyProject> listInfo = new ArrayList<>();

   /**
    * A reply of 5 rows means another page may exist and advances page_now; fewer rows end paging.
    */
   public int page_size = 5;
   public int page_now = 1;

   public boolean isFirst = false;
   public boolean isLoad = false;

   /**
    * True after onRefresh, so initMyProject clears the old rows; false after onLoadMore, so new
    * rows are appended.
    */
   protected boolean isRefresh = false;

   /**
    * Only 1 and 2 give a title in getFragmentTag; any other value makes it return null. Change it
    * through setType.
    */
   private int type = 2;

   private boolean isResume = true;

   public boolean SendState = false;

   @Override
   public int getLayoutId() {
      return R.layout.layout_fragment_info_manager;
   }

   @Override
   public void bind() {
      listView.setOnItemClickListener(this);
      listView.setXListViewListener(this);
      // Load-more stays off until a full page arrives. Empty-list taps reach onClick through the
      // listener passed just below.
      listView.setPullLoadEnable(false);
      listView.setPullRefreshEnable(true);
      listView.setRefreshTime(TimeUtil.getCurrTime());
      AppUtil.setListViewNoValueView(listView, this);
   }

   @Override
   protected void DataInit() {
      adapter = new Adapter_ProjectPublic(getActivity(), listInfo);
      // type is read here only once, when the adapter is built, so setType must run before
      // DataInit for the comment display to follow it.
      if(type==1){
         adapter.setShowComment(true);
      }
      listView.setAdapter(adapter);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Pairs with unregister in onDestroy; each EventUpdate delivered on the main thread reloads
      // page 1.
      EventBus.getDefault().register(this);
   }

   public void onEventMainThread(EventUpdate event) {
      onRefresh();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   public String getKey() {
      String r = null;
      // Returns the host's reply to code 298 when it is a String, otherwise null.
      Object result = SendPrent(298, null);
      if (result != null && result instanceof String) {
         r = (String) result;
      }
      return r;
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      if(isVisibleToUser) {
         isLoad = true;
         // The first load needs the user online; while offline isFirst stays false, so the next
         // visibility tries again. Later visits only redraw the rows already held.
         if(!isFirst) {
            if(UserComm.IsOnLine()) {
               isFirst = true;
               onRefresh();
            }
         } else {
            adapter.notifyDataSetChanged();
         }
      }
   }

   private void send(String key) {
      // With no userInfo the method returns without showing the spinner or sending anything.
      if(UserComm.userInfo!=null) {
         showAndDismissLoadDialog(true, "");
         // The request carries only page_now, page_size and type; page_now must already be reset
         // to 1 for a refresh.
         Request_Project request = new Request_Project(page_now, page_size, type);
         SendRequest(request);
         if (listView != null) {
            listView.setRefreshTime(TimeUtil.getCurrTime());
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public Object onEvent(int eventCode, Object obj) {
      switch (eventCode) {
         case 264:
         case 270:
            // Events 264 and 270 reload page 1 and still reach the base class.
            onRefresh();
            break;
      }
      return super.onEvent(eventCode, obj);
   }

   @Override
   public void onResponseOk(BaseHttpResponse Responedata) {
      MLog.d("aaaaa","劳务信息管理=="+Responedata.getDataByString());
      Response_Base response = new Response_Base(Responedata);
      switch (Responedata.getRequestTypeId()) {
         // Only type 1093 is handled; a failed state shows the error message without touching the
         // list.
         case 1093:
            if (response.getRequestState()) {
               Entity_MyProgectForProject data = response.getMyProgectForProject();
               initMyProject(data);
            } else {
               Toa(response.getErrMsg());
            }
            break;
      }
      // Indicators and spinner are stopped after the reply is handled, for every request type.
      stopRefresh();
      showAndDismissLoadDialog(false, "");

   }

   private void stopRefresh() {
      if (listView != null) {
         listView.stopRefresh();
         listView.stopLoadMore();
      }
   }

   private void initMyProject(Entity_MyProgectForProject data) {
      if (isRefresh) {
         listInfo.clear();
         adapter.notifyDataSetChanged();
      }
      MLog.d("aaaaa", "333");
      if (data != null && data.dataset != null) {
         MLog.d("aaaaa", "222");
         // stats is forwarded to the host with code 264 whenever the reply has a dataset, on
         // refresh and load-more alike; a reply without a dataset forwards nothing.
         if (data.stats != null) {
            SendPrent(264, data.stats);
         }
         // Example: 5 rows on page 1 turn load-more on and set page_now to 2; 4 rows would turn it
         // off and leave page_now at 1.
         if (data.dataset.size() < page_size) {
            listView.setPullLoadEnable(false);
         } else {
            listView.setPullLoadEnable(true);
            page_now++;
         }
         MLog.d("aaaaa", "111");
         listInfo.addAll(data.dataset);
         adapter.notifyDataSetChanged();
      } else {
         MLog.d("aaaaa", "444");
         listView.setPullLoadEnable(false);
      }
   }

   @Override
   public void onResponseError(BaseHttpResponse Responedata) {
      stopRefresh();
      showAndDismissLoadDialog(false, "");
      MLog.e(Responedata.getDataByString());
   }

   @Override
   public String getFragmentTag() {
      String s = null;
         switch (type){
            case 1:
               s= "已合作";
               break;
            case 2:
               s="已报名";
               break;

         }
      return s;
   }

   @Override
   public boolean getAnnotationSate() {
      return true;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Bundle bundle = new Bundle();
      // Row data comes from listInfo[position-1], so position 1 is the first entry. The entry's
      // member_type is sent as "type", bottom_type is always 0, and the bundle goes to the host
      // with code 236.
      bundle.putString("type", listInfo.get(position-1).member_type);

      bundle.putString("labour_id", listInfo.get(position-1).uid);
      bundle.putString("id", listInfo.get(position-1).member_skill_id);
      bundle.putString("pic_url", listInfo.get(position-1).head_pic);

      bundle.putInt("bottom_type", 0);
      SendPrent(236, bundle);
      SendState=true;
   }

   @Override
   public void onRefresh() {
      isRefresh = true;
      // Resetting page_now before send makes the request ask for page 1; isRefresh tells
      // initMyProject to clear the old rows once the reply arrives.
      page_now = 1;
      send(getKey());
   }

   @Override
   public void onLoadMore() {
      isRefresh = false;
      send(getKey());
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.layout_novalues:
            onRefresh();
            break;
      }
   }

   /**
    * Calling this before DataInit also sets the adapter's comment display; requests and the tab
    * title read type on each call, so they follow a later change as well.
    */
   public void setType(int type) {
      this.type = type;
   }
}
