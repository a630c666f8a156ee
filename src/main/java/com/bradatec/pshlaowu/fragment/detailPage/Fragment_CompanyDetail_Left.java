/*
 * Shows the left-hand part of a company or labour detail page. The parent delivers an
 * Entity_LabourDetail through onEvent code 234, and SetupView fills the page's views from it. Taps
 * on lists, grids and buttons then read that same stored entity. Those taps open image viewers,
 * start calls, look up the address, or move to other pages. Comments and replies go through one
 * shared PopWindowForComment that calls back into this fragment. The add-comment request's result
 * arrives in onResponseOk and is passed to the parent as event 264.
 */
package com.bradatec.pshlaowu.fragment.detailPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.Activity_Company_OnJob;
import com.bradatec.pshlaowu.activity.Activity_LookMoreGrid;
import com.bradatec.pshlaowu.adpter.other.Fragment_Home_GuessYouLikeAdapter;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.entity.other.Entity_CommentReply;
import com.bradatec.pshlaowu.entity.other.Entity_MyQrCode;
import com.bradatec.pshlaowu.entity.other.YouLikeItem;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_AddComment;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopWindowForComment;
import com.bradatec.pshlaowu.popwind.PopWindowImageList;
import com.bradatec.pshlaowu.utils.PhoneCallUtil.PhoneUtil;
import com.bradatec.pshlaowu.utils.RequestUtil.LocationRequestUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.detailPageSetupViewUtil.SetupView;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.view.MyGridView;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the item-click, dialog, comment-popup and long-click interfaces, so the fragment
 * itself is the single listener that bind and DataInit register.
 */
public class Fragment_CompanyDetail_Left extends BaseFragment implements AdapterView.OnItemClickListener, BaseDialog.ExDialogCallBack, PopWindowForComment.onPopCommentStataChange, View.OnClickListener
        ,View.OnLongClickListener {
    /**
     * Set only by onEvent code 234 and null until then; most click handlers read it directly.
     */
    protected Entity_LabourDetail entity_labourDetail;
    /**
     * Backs the similar-companies list view; DataInit creates it over the empty list below.
     */
    protected Fragment_Home_GuessYouLikeAdapter adapter_findProjec_list;
    protected List<YouLikeItem> list;
    /**
     * Created on the first location tap in sendLocationRequest and reused after that.
     */
    protected LocationRequestUtil locationRequestUtil;
    @ViewInject(R.id.company_location_parent)
    public LinearLayout company_location_parent;
    @ViewInject(R.id.company_location)
    public TextView company_location;
    @ViewInject(R.id.lin_contact_tel)
    public LinearLayout lin_contact_tel;
    @ViewInject(R.id.phone_call)
    public LinearLayout phone_call;
    @ViewInject(R.id.layout_activity_project_detail_comment_listview)
    public MyListView layout_activity_project_detail_comment_listview;
    @ViewInject(R.id.labourdetail_Similar_listview)
    public MyListView labourdetail_Similar_listview;
    /**
     * One popup serves both new comments and replies; setIsReplys is called before each show to
     * choose the mode that comes back as isReplay in onSendClick.
     */
    protected PopWindowForComment popWin;
    @ViewInject(R.id.to_all_comment)
    public TextView to_all_comment;
    @ViewInject(R.id.add_comment)
    public TextView add_comment;
    @ViewInject(R.id.approve_labour_detail_two_dimension_code)
    public ImageView qrCode;
    @ViewInject(R.id.gridView)
    public MyGridView gridView;
    @ViewInject(R.id.rv_Charters)
    public MyGridView rv_Charters;
    @ViewInject(R.id.img_company_detail_group)
    public ImageView img_company_detail_group;
    @ViewInject(R.id.listView_group)
    public MyListView listView_group;
    @ViewInject(R.id.img_company_detail_manager)
    public ImageView img_company_detail_manager;
    @ViewInject(R.id.listView_manager)
    public MyListView listView_manager;
    @ViewInject(R.id.img_company_detail_work)
    public ImageView img_company_detail_work;
    @ViewInject(R.id.listView_worker)
    public MyListView listView_worker;
    @ViewInject(R.id.comment_img_gridview)
    public MyGridView comment_img_gridview;


    /**
     * Both image viewers are built on first use with the URL list current at that moment, and are
     * then reused.
     */
    protected PopWindowImageList popWindowImageList;
    protected PopWindowImageList popWindowImageListChater;


    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_companydetail_left;
    }


    @Override
    public void bind() {
        // Gives the comment list a view to show when it has no rows.
        AppUtil.setListViewNoValueView(layout_activity_project_detail_comment_listview,this);
        // The fragment is the listener for all four adapter views; onItemClick tells them apart by
        // the parent's id.
        layout_activity_project_detail_comment_listview.setOnItemClickListener(this);
        labourdetail_Similar_listview.setOnItemClickListener(this);
        qrCode.setOnLongClickListener(this);
        gridView.setOnItemClickListener(this);
        rv_Charters.setOnItemClickListener(this);
    }

    @Override
    protected void DataInit() {
        // The popup reports cancel, send and dismiss back through the onPopCommentStataChange
        // methods below.
        popWin = new PopWindowForComment(getActivity());
        popWin.setOnPopCommentStataChange(this);
        list = new ArrayList<>();
        adapter_findProjec_list = new Fragment_Home_GuessYouLikeAdapter(getActivity(), list);
        labourdetail_Similar_listview.setAdapter(adapter_findProjec_list);
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 234:
                // Stores the entity before filling views, so later clicks see it even if
                // initViewData skips the view setup.
                entity_labourDetail = (Entity_LabourDetail) obj;
                initViewData(entity_labourDetail);
                break;
        }
        return super.onEvent(eventCode, obj);
    }

    private void initViewData(Entity_LabourDetail entity_labourDetail) {
        // Without a context the view setup is skipped, but the entity stays stored in the field.
        if (entity_labourDetail != null&&getContext()!=null) {
            MLog.d("aaaaa","getContext() == null");
            SetupView.setupCompanyDetailRightView(entity_labourDetail, getView(), getContext());
        }
    }

    @Override
    public String getFragmentTag() {
        return "Fragment_CompanyDetail_Left";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle;
        switch (parent.getId()) {
            case R.id.layout_activity_project_detail_comment_listview:
                // Only the signed-in owner of the page may reply, and only once per comment;
                // position indexes getProject_comment directly.
                if (UserComm.IsOnLine()&&entity_labourDetail.getUid().equals(UserComm.userInfo.uid)) {
                    if (!checkIsReplyed(position)) {
                        // The comment id is handed to the popup and comes back as the data
                        // argument of onSendClick.
                        String parent_id = entity_labourDetail.getProject_comment().get(position).id;
                        popWin.setIsReplys(true);
                        popWin.show(parent_id);
                    }
                }
                break;
            case R.id.labourdetail_Similar_listview:
                bundle = new Bundle();
                // Opens the labour detail page for the tapped similar item, passing its uid, head
                // picture and id.
                bundle.putString("type", "1");
                bundle.putString("labour_id", entity_labourDetail.getSimilarList().get(position).uid);
                bundle.putString("pic_url", entity_labourDetail.getSimilarList().get(position).head_pic);
                bundle.putString("id", entity_labourDetail.getSimilarList().get(position).id);
                toNextPage("Activity_Labour_Detail", bundle);
                break;
            case R.id.gridView:
                openPhotoView(position);
                break;
            case R.id.rv_Charters:
                openChartersPhotoView(position);
                break;
        }
    }


    /**
     * 判断当前用户是否已回复过该条评论
     *
     * @param position
     */
    private boolean checkIsReplyed(int position) {
        // Returns true and shows a toast when any child reply has the current user's uid. It
        // returns false when the children are null or empty. Example: children with uids A and B
        // and current user B gives a toast and true, so no popup opens.
        boolean isReplayed = true;
        List<Entity_CommentReply> entity_commentReplies = entity_labourDetail.getProject_comment().get(position).children;
        if (entity_commentReplies != null && entity_commentReplies.size() > 0) {
            for (int i = 0; i < entity_commentReplies.size(); i++) {
                if (entity_commentReplies.get(i).getUid().equals(UserComm.userInfo.uid)) {
                    ToaDialog("不能重复回复");
                    isReplayed = true;
                    return isReplayed;
                }
            }
            isReplayed = false;
        } else {
            isReplayed = false;
        }
        return isReplayed;
    }


    /**
     * The annotation binds these view ids to this method; each case below reads
     * entity_labourDetail.
     */
    @ClickEvent({R.id.approve_labour_detail_two_dimension_code, R.id.tv_more, R.id.lin_contact_tel, R.id.phone_call, R.id.company_location_parent
            , R.id.to_all_comment, R.id.add_comment, R.id.company_detail_manager, R.id.company_detail_group, R.id.company_detail_worker
    })
    public void click(View v) {
        Entity_MyQrCode qrCode;
        switch (v.getId()) {
            case R.id.approve_labour_detail_two_dimension_code:
                // A tap sends the QR code and nickname to the parent as event 307; a long press on
                // the same view sends event 331 instead.
                qrCode = new Entity_MyQrCode(entity_labourDetail.getQrcode(), entity_labourDetail.getNickname());
                SendPrent(307, qrCode);
                break;
            case R.id.tv_more:
                Activity_LookMoreGrid.openActivity(getActivity(), entity_labourDetail, 3);
                break;
            case R.id.phone_call://客户电话
                // Type 0 reads the contact number and type 1 reads the contact mobile, as
                // checkPhone shows.
                checkPhone(0);
                break;
            case R.id.lin_contact_tel://联系人电话
                checkPhone(1);
                break;
            case R.id.add_comment:
                // Opens the popup in new-comment mode only if the user is not the page's owner.
                if (checkIsHasAuthToComment()) {
                    popWin.setIsReplys(false);
                    popWin.show();
                }
                break;
            case R.id.company_location_parent:
                sendLocationRequest();
                break;
            case R.id.to_all_comment:
                // Needs at least one comment; the page uid is passed as both project_id and uid.
                if (entity_labourDetail != null && entity_labourDetail.getProject_comment() != null && entity_labourDetail.getProject_comment().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("project_id", entity_labourDetail.getUid());
                    bundle.putString("uid", entity_labourDetail.getUid());
                    toNextPage("用户评论", bundle);
                } else {
                    Toa("当前没有任何咨询");
                }
                break;
            case R.id.company_detail_worker:
                // The job list opens only when non-empty; the arrow icon changes either way. It
                // shows ic_check while the inline worker list is not visible, otherwise
                // ic_down_more.
                if (entity_labourDetail.onstructureList3 != null && entity_labourDetail.onstructureList3.size() > 0)
                    Activity_Company_OnJob.open(getActivity(), entity_labourDetail.onstructureList3, "劳务工人", 2);

                img_company_detail_work.setImageResource(listView_worker.getVisibility()!=View.VISIBLE?R.mipmap.ic_check:R.mipmap.ic_down_more);
                break;
            case R.id.company_detail_group:
                // The title and the index 1 are passed to Activity_Company_OnJob; the manager case
                // uses 0 and the worker case uses 2.
                if (entity_labourDetail.onstructureList2 != null && entity_labourDetail.onstructureList2.size() > 0)
                    Activity_Company_OnJob.open(getActivity(), entity_labourDetail.onstructureList2, "劳务班组", 1);

                img_company_detail_group.setImageResource(listView_group.getVisibility()!=View.VISIBLE?R.mipmap.ic_check:R.mipmap.ic_down_more);
                break;
            case R.id.company_detail_manager:
                if (entity_labourDetail.onstructureList1 != null && entity_labourDetail.onstructureList1.size() > 0)
                    Activity_Company_OnJob.open(getActivity(), entity_labourDetail.onstructureList1, "项目经理", 0);

                img_company_detail_manager.setImageResource(listView_manager.getVisibility()!=View.VISIBLE?R.mipmap.ic_check:R.mipmap.ic_down_more);
                break;
        }
    }


    private void openPhotoView(int position) {
        // A null or empty gallery ignores the tap; position is passed to show as the image to
        // start from.
        List<String> urls = entity_labourDetail.getImggalleryurl();
        if (urls != null && urls.size() != 0) {
            if (popWindowImageList == null) {
                popWindowImageList = new PopWindowImageList(getContext(), gridView, urls);
            }
            popWindowImageList.show(position);
        }
    }
    private void openChartersPhotoView(int position) {
        // Same as openPhotoView, but for the charter image list and its own cached viewer.
        List<String> urls = entity_labourDetail.getCharters_exp();
        if (urls != null && urls.size() != 0) {
            if (popWindowImageListChater == null) {
                popWindowImageListChater = new PopWindowImageList(getContext(), rv_Charters, urls);
            }
            popWindowImageListChater.show(position);
        }
    }


    private void sendLocationRequest() {
        if (entity_labourDetail != null) {
            if (locationRequestUtil == null)
                locationRequestUtil = new LocationRequestUtil(getActivity());
            String province = entity_labourDetail.getProvince_exp();
            String city = entity_labourDetail.getCity_exp();
            // The city is dropped when it equals the province. Example: province P, city P and
            // location L give "PL", while city C gives "PCL". province is dereferenced, so it must
            // be non-null here.
            String now_address = province + ((province.equals(city) ? "" : city)) + (entity_labourDetail.getLocation());
            locationRequestUtil.sendLocationRequest(now_address);
        }


    }


    private void toNextPage(String GoActivityStr, Bundle data) {
        // Every navigation from this fragment uses the Breathe animation; the activity is chosen
        // by the string name.
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        ActivityUtil.StatrtActivity(getActivity(), GoActivityStr, data, type, false);
    }

    /**
     * @param type 0 客户电话  1 联系人电话
     */
    private void checkPhone(int type) {
        // Any type other than 0 or 1 leaves tel as "" and ends in the error toast. A null tel does
        // not match "" and is passed on to PhoneUtil.
        String tel = "";
        if (entity_labourDetail == null) {
            Toa("手机号码存在错误");
        } else {
            if (type == 0) {
                tel = entity_labourDetail.getContact_number();
            } else if (type == 1) {
                tel = entity_labourDetail.getContact_mobile();
            }
            if ("".equals(tel)) {
                Toa("手机号码存在错误");
            } else {
                // Passes this fragment, which implements the dialog callback interface handled
                // below.
                PhoneUtil.checkLabourPhone(tel, getActivity(), this);
            }
        }


    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        // Only button position 2 sends event 277 to the parent; every position closes the dialog.
        switch (postion) {
            case 2://底部弹框
                SendPrent(277);
                break;
        }
        dialog.dismiss();
    }

    @Override
    public void onCancleClick(View cancleView, TextView commentEdit) {
        // Clears the draft so the next open starts empty, then closes the popup.
        commentEdit.setText("");
        popWin.showAndMiss();
    }

    @Override
    public void onSendClick(View sendView, TextView commentEdit, boolean isReplay, Object data) {
        // Empty text is ignored without any message.
        String comment_str = commentEdit.getText().toString();
        if (!TextUtils.isEmpty(comment_str)) {
            // New comments are checked again for ownership; replies skip that check because
            // onItemClick already limited them to the owner. data is the parent id string given to
            // show.
            if (!isReplay) {//说明是评论
                if (checkIsHasAuthToComment()) {
                    sendAddComment(comment_str, null, isReplay, commentEdit);
                }
            } else {
                sendAddComment(comment_str, (String) data, isReplay, commentEdit);
            }
        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // Hides the loading dialog opened by sendAddComment and shows the server's error text.
        showAndDismissLoadDialog(false, null);
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response;
        switch (Responedata.getRequestTypeId()) {
            // Request 1037 is the add-comment call. On success the parent gets event 264. The
            // message is shown and the popup closed whatever the result.
            case 1037:
                response = new Response_Base(Responedata);
                if (response.getRequestState()) {
                    SendPrent(264);
                }
                Toa(response.getErrMsg());
                popWin.showAndMiss();
                break;
        }
        // The loading dialog is hidden for any request type, including unknown ones.
        showAndDismissLoadDialog(false, null);
    }

    @Override
    public void onDismiss(TextView commentEdit) {

    }

    private void sendAddComment(String str, String parent_id, boolean isReplay, TextView commentEdit) {
        // A signed-out user is sent to login instead of sending anything.
        if (UserComm.IsOnLine()) {
            if (entity_labourDetail != null) {
                showAndDismissLoadDialog(true, "");
                // Arguments are the current uid, the page uid, the type "3", the text, and the
                // page uid again.
                Request_AddComment request_addComment = new Request_AddComment(UserComm.userInfo.uid, entity_labourDetail.getUid(), "3", str, entity_labourDetail.getUid());
                // parent_id is set only for replies with a non-empty id, which makes the request a
                // reply rather than a top-level comment.
                if (isReplay && !JudgeUtil.isNull(parent_id)) {
                    request_addComment.parent_id = parent_id;
                }
                SendRequest(request_addComment);
                // The draft is cleared as soon as the request is sent, before any response
                // arrives.
                commentEdit.setText("");
            }
        } else {
            GoMsgActivityUtils.GoLoginRegisterActivity(getActivity());
        }
    }

    @Override
    public void onClick(View v) {

    }

    private boolean checkIsHasAuthToComment() {
        // Returns false only when a signed-in user is the page's owner. A signed-out user or a
        // null entity passes, so the login redirect in sendAddComment handles the signed-out case.
        boolean isHasAuth = true;
        if (UserComm.IsOnLine()) {
            if (entity_labourDetail != null) {
                if (entity_labourDetail != null) {
                    if (entity_labourDetail.getUid().equals(UserComm.userInfo.uid)) {
                        ToaDialog("不能对自己进行咨询");
                        isHasAuth = false;
                    }
                }
            }
        }
        return isHasAuth;
    }

    //长按二维码
    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the tap handler for the same view does not
        // also send event 307.
        Entity_MyQrCode qrCode = new Entity_MyQrCode(entity_labourDetail.getQrcode(), entity_labourDetail.getNickname());
        SendPrent(331, qrCode);
        return true;
    }
}
