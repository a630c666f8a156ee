/*
 * Shows a paged, pull-to-refresh list of the user's projects fetched with request status "3", and
 * hands a tapped project to the host with code 236. onResume reloads page 1 every time the
 * fragment resumes, so coming back to it always fetches again; setUserVisibleHint only marks the
 * first view and redraws on later views. Replies of type 1034 go to initMyProject, which replaces
 * the rows after onRefresh and appends after onLoadMore, advancing page_now only when a full page
 * arrives. EventUpdate posts, host events 264 and 270 and a tap on the empty-list view also reload
 * page 1.
 */
package com.bradatec.pshlaowu.fragment.publishProtectManager;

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
 * 发布中
 */


public class Fragment_Published extends BaseFragment implements AdapterView.OnItemClickListener, XListView.IXListViewListener, View.OnClickListener
{
   @ViewInject(R.id.fragment_labour_info_manager_listview)
   public XListView listView;
   private Adapter_ProjectPublicManager adapter;
   /**
    * The adapter is built on this same list instance, so rows are changed in place; each change is
    * followed by notifyDataSetChanged.
    */
   private List<Entity_MyProgect.MyProject> listInfo = new ArrayList<>();

   /**
    * A reply of exactly page_size rows enables load-more and advances page_now; a shorter one ends
    * paging.
    */
   public int page_size = 5;
   public int page_now = 1;

   public boolean isFirst = false;
   public boolean isLoad = false;

   /**
    * True after onRefresh, so initMyProject replaces the rows; false after onLoadMore, so it
    * appends.
    */
   protected boolean isRefresh = false;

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
      // Load-more stays off until a full page arrives; refresh is on from the start.
      listView.setPullLoadEnable(false);
      listView.setPullRefreshEnable(true);
      listView.setRefreshTime(TimeUtil.getCurrTime());
      // This fragment becomes the empty-view click listener, and onClick reloads page 1 for
      // R.id.layout_novalues.
      AppUtil.setListViewNoValueView(listView, this);

   }

   @Override
   protected void DataInit() {
      // Must exist before any reply, since initMyProject calls adapter.notifyDataSetChanged.
      adapter = new Adapter_ProjectPublicManager(getActivity(), listInfo,2);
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

   /**
    * Returns the host's reply to code 298 when it is a String, otherwise null; send passes it on
    * as the request key.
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
         // While offline isFirst stays false, so later visibility changes still skip the redraw
         // branch.
         if(!isFirst) {
            if(UserComm.IsOnLine()) {
               isFirst = true;
               // No load here: onResume already loads page 1 (onRefresh) once the tab is created.
            }
         } else {
            adapter.notifyDataSetChanged();
         }
      }
   }

   private void send(String key) {
      // With no userInfo nothing is sent and the spinner is not shown.
      if(UserComm.userInfo!=null) {
         showAndDismissLoadDialog(true, "");
         // Status "3" is set both in the constructor and on request.type; page_now is read here,
         // so a refresh must reset it first.
         Request_MyProject request = new Request_MyProject(UserComm.userInfo.uid, "3", page_now, page_size, key);
         request.type = "3";
         SendRequest(request);
         if (listView != null) {
            listView.setRefreshTime(TimeUtil.getCurrTime());
         }
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Every resume, including the return from a detail opened by onItemClick, reloads page 1 and
      // replaces the rows, so earlier load-more pages are dropped.
      onRefresh();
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
      // Indicators stop before the reply is examined, so they clear for every request type.
      stopRefresh();
      showAndDismissLoadDialog(false, "");
      Response_Base response = new Response_Base(Responedata);
      switch (Responedata.getRequestTypeId()) {
         // Only type 1034 is used; a failed state shows the error message and leaves the rows as
         // they are.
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
         // Example with page_size 5: 5 rows set page_now to 2 and enable load-more; 2 rows disable
         // it and leave page_now unchanged. A null reply or null dataset also disables it.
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
      return "发布中";

   }

   @Override
   public boolean getAnnotationSate() {
      return true;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Bundle bundle = new Bundle();
      MLog.d("aaaaa", "onItemClickonItemClickonItemClick");
      // The tapped row is listInfo[position-1], so position 1 is the first project; bottom_type is
      // always 3 here.
      bundle.putString("type", "5");

      bundle.putString("project_id", listInfo.get(position-1).id);
      bundle.putString("pic_url", listInfo.get(position-1).pic_url);
      bundle.putSerializable("keyword", listInfo.get(position-1));

      bundle.putInt("bottom_type", 3);
      // project_stop is true only for the exact string "1"; "1".equals gives false for null.
      bundle.putBoolean("project_stop","1".equals(listInfo.get(position-1).project_stop));
      SendPrent(236, bundle);
      SendState=true;
   }

   @Override
   public void onRefresh() {
      isRefresh = true;
      // Resetting page_now makes send ask for page 1; onLoadMore reuses the value that
      // initMyProject already advanced.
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
}
