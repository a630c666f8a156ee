/*
 * Shows a paged, pull-to-refresh list of the user's projects fetched with request status "4", and
 * hands a tapped project to the host through SendPrent. onRefresh resets to page 1 and marks a
 * replacing load, while onLoadMore keeps the page counter; both go through send. The reply arrives
 * in onResponseOk and is merged by initMyProject, which clears the rows only after a refresh and
 * advances page_now only when a full page arrives. Loads start on the first visibility while
 * online, on any EventUpdate posted to EventBus, on host events 264 and 270, and on a tap on the
 * empty-list view.
 */
package com.bradatec.pshlaowu.fragment.publishProtectManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.publicProjectManager.Adapter_ProjectPublicManager;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgectForPublic;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.userRequest.publicProjectManager.Request_MyProject;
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
 * 已停招
 */


public class Fragment_Not_Pass extends BaseFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener, View.OnClickListener
{
   @ViewInject(R.id.fragment_labour_info_manager_listview)
   public XListView listView;
   private Adapter_ProjectPublicManager adapter;
   /**
    * The adapter is built on this same list instance, so rows are changed in place and the list is
    * never reassigned; notifyDataSetChanged after each change keeps the view in step.
    */
   private List<Entity_MyProgect.MyProject> listInfo = new ArrayList<>();

   /**
    * page_size is both the requested page length and the test for more pages: a reply with exactly
    * 5 rows enables load-more, and fewer disables it. page_now is the next page to request and
    * starts at 1.
    */
   public int page_size = 5;
   public int page_now = 1;

   public boolean isFirst = false;
   public boolean isLoad = false;

   /**
    * Tells initMyProject whether to replace the rows (true, set by onRefresh) or append to them
    * (false, set by onLoadMore).
    */
   protected boolean isRefresh = false;

   @Override
   public int getLayoutId() {
      return R.layout.layout_fragment_info_manager;
   }

   @Override
   public void bind() {
      listView.setOnItemClickListener(this);
      listView.setXListViewListener(this);
      // Load-more stays off until a reply delivers a full page; refresh is available from the
      // start.
      listView.setPullLoadEnable(false);
      listView.setPullRefreshEnable(true);
      listView.setRefreshTime(TimeUtil.getCurrTime());
      // This fragment is passed as the click listener, and onClick reloads page 1 when
      // R.id.layout_novalues is tapped.
      AppUtil.setListViewNoValueView(listView, this);
   }

   @Override
   protected void DataInit() {
      // Must run before any reply reaches initMyProject, which calls adapter.notifyDataSetChanged.
      adapter = new Adapter_ProjectPublicManager(getActivity(), listInfo,2);
      listView.setAdapter(adapter);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Pairs with unregister in onDestroy; while registered, onEventMainThread receives each
      // EventUpdate on the main thread and reloads page 1.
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

   /**
    * Asks the host for a value with code 298 and returns it only when it is a String, otherwise
    * null; send passes the result to the request as its key.
    */
   public String getKey() {
      String r = null;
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
         // The first load waits until the user is online; offline, isFirst stays false, so the
         // next time the tab becomes visible it tries again. Later visits only redraw the cached
         // rows without a request.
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
      showAndDismissLoadDialog(true, "");
      // Status "4" is set both in the constructor and on request.type. page_now is read when the
      // request is built, so onRefresh must reset it before calling send.
      Request_MyProject request = new Request_MyProject(UserComm.userInfo.uid, "4", page_now, page_size, key);
      request.type = "4";
      SendRequest(request);
      if (listView != null) {
         listView.setRefreshTime(TimeUtil.getCurrTime());
      }
   }

   @Override
   public Object onEvent(int eventCode, Object obj) {
      switch (eventCode) {
         case 264:
         case 270:
            onRefresh();
            break;
      }
      // Events 264 and 270 reload page 1 but are still passed on to the base class.
      return super.onEvent(eventCode, obj);
   }


   @Override
   public void onResponseOk(BaseHttpResponse Responedata) {
      // The spinner and pull indicators stop before the reply is examined, so they clear for every
      // request type, including types not handled below.
      stopRefresh();
      showAndDismissLoadDialog(false, "");
      Response_Base response = new Response_Base(Responedata);
      switch (Responedata.getRequestTypeId()) {
         // Only replies of type 1034 are used; a failed state shows the server's error message and
         // leaves the list unchanged.
         case 1034:
            if (response.getRequestState()) {
               Entity_MyProgectForPublic data = response.getMyProgectForPublic();
               initMyProject(data);
            } else {
               Toa(response.getErrMsg());
            }
            break;
      }
   }

   private void stopRefresh() {
      if (listView != null) {
         listView.stopRefresh();
         listView.stopLoadMore();
      }
   }

   private void initMyProject(Entity_MyProgectForPublic data) {
      if (isRefresh) {
         listInfo.clear();
         adapter.notifyDataSetChanged();
      }
      if (data != null && data.dataset != null) {
         // Example with page_size 5: page 1 returns 5 rows, so load-more turns on and page_now
         // becomes 2; page 2 returns 3 rows, so load-more turns off and page_now stays 2. A null
         // reply or null dataset also turns load-more off, and after a refresh leaves the list
         // empty.
         if (data.dataset.size() < page_size) {
            listView.setPullLoadEnable(false);
         } else {
            listView.setPullLoadEnable(true);
            page_now++;
         }
         listInfo.addAll(data.dataset);
         adapter.notifyDataSetChanged();
      } else {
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
      return "已停招";
   }

   @Override
   public boolean getAnnotationSate() {
      return true;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The tapped row is listInfo[position-1], so position 1 maps to the first project. The
      // bundle goes to the host with code 236.
      Bundle bundle = new Bundle();
      bundle.putString("type", "5");

      bundle.putString("project_id", listInfo.get(position-1).id);
      bundle.putString("pic_url", listInfo.get(position-1).pic_url);
      bundle.putSerializable("keyword", listInfo.get(position-1));

      // bottom_type is 2 when status_explain_value is null and 3 otherwise. project_stop is true
      // only for the exact string "1"; "1".equals also gives false for null.
      bundle.putInt("bottom_type",listInfo.get(position-1).status_explain_value==null?2:3);
      bundle.putBoolean("project_stop","1".equals(listInfo.get(position-1).project_stop));
      MLog.d("aaaaa","status_explain_value=="+listInfo.get(position-1).status_explain_value);
      SendPrent(236, bundle);
   }

   @Override
   public void onRefresh() {
      isRefresh = true;
      // Resetting page_now before send makes the request ask for page 1; onLoadMore instead reuses
      // the value that initMyProject already advanced.
      page_now = 1;
      send(getKey());
   }

   @Override
   public void onLoadMore() {
      isRefresh = false;
      send(getKey());
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      MLog.d("onActivityResult2");
   }
   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.layout_novalues:
            onRefresh();
            break;
      }
   }
}
