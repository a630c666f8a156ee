/*
 * Shows one labour-experience detail page. It reads an id from the launching intent, requests the
 * detail, and on success fills the title, hands the entity to SetupView for the body and attaches
 * the image pager as the scroll view's zoom view. The loaded entity_projectDetail is shared state
 * that the collect, location, comment and all-comments actions check before use. Collect taps flip
 * the check box first and then send a collect or cancel request, and a failed request flips it
 * back. Comments go through the PopWindowForComment callbacks, a successful add re-requests the
 * whole detail, and scroll progress from ViewTopAlphaUtil toggles the title and swaps the back
 * icon.
 */
package com.bradatec.pshlaowu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseActivity;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.industryInformation.Entity_Comment;
import com.bradatec.pshlaowu.entity.other.Entity_CommentReply;
import com.bradatec.pshlaowu.mRequest.collectZanRequest.Request_Cancle_Collect_Zan;
import com.bradatec.pshlaowu.mRequest.collectZanRequest.Request_Collect_Zan;
import com.bradatec.pshlaowu.mRequest.findProject.Request_ProjectDetail;
import com.bradatec.pshlaowu.mRequest.industryInformation.Request_AddComment;
import com.bradatec.pshlaowu.mResponse.collectZanResponse.Response_Collect_Zan;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.mResponse.projectResponse.Response_ProjectDetail;
import com.bradatec.pshlaowu.popwind.PopWindowForComment;
import com.bradatec.pshlaowu.utils.RequestUtil.LocationRequestUtil;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.app.ViewTopAlphaUtil;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.detailPageSetupViewUtil.SetupView;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.GoMsgActivityUtils;
import com.bradatec.pshlaowu.view.MyListView;
import com.bradatec.pshlaowu.view.pullZoomView.MyPullScrollView;

import java.util.List;

/**
 * 劳务经验详情界面
 */
public class Activity_Experience_Detail extends BaseActivity implements ViewPager.OnPageChangeListener,
        PopWindowForComment.onPopCommentStataChange, AdapterView.OnItemClickListener, ViewTopAlphaUtil.onScrollEvent {
    @ViewInject(R.id.casedetail_viewPager)
    public ViewPager casedetail_viewPager;// 案例详情页面的ViewPager
    @ViewInject(R.id.labourdetail_scrollView)
    public MyPullScrollView labourdetail_scrollView;// 滚动页面
    @ViewInject(R.id.experiencedetail_back)
    public ImageView experiencedetail_back;// 返回按钮
    @ViewInject(R.id.experience_company_collect)
    public RadioButton experience_company_collect;// 公司收藏按钮
    /**
     * The parent layout receives the collect tap, while the RadioButton inside it holds the
     * checked state and shows the count text returned by the server.
     */
    @ViewInject(R.id.experience_company_collect_parent)
    public LinearLayout experience_company_collect_parent;// 公司收藏按钮
    /**
     * Shows the current image page and the total as "current/total", and is written in
     * onPageSelected.
     */
    @ViewInject(R.id.casedetail_page_num)
    public TextView casedetail_page_num;// 业绩页数总页数
    @ViewInject(R.id.lacation_btn)
    public LinearLayout lacation_btn;// 位置
    @ViewInject(R.id.experience_detail_topBar)
    public RelativeLayout experience_detail_topBar;// 标题栏
    @ViewInject(R.id.experience_viewpager_parent)
    public RelativeLayout experience_viewpager_parent;// viewPager父布局
    @ViewInject(R.id.experience_topbar_title)
    public TextView experience_topbar_title;// 标题
    @ViewInject(R.id.add_comment)
    public TextView add_comment;// 添加评论
    @ViewInject(R.id.layout_activity_project_detail_comment_listview)
    public MyListView layout_activity_project_detail_comment_listview;// 项目详情页面评论的listview
    @ViewInject(R.id.to_all_comment)
    public Button to_all_comment;// 查看所有评论

    /**
     * Created on the first location tap and reused after that.
     */
    protected LocationRequestUtil locationRequestUtil;// 位置请求
    /**
     * Null until a successful detail response arrives, and set again by every later successful
     * response, even when that response carries no entity.
     */
    protected Entity_ProjectDetail entity_projectDetail;// 数据实体
    protected ViewTopAlphaUtil viewTopAlphaUtil;// 根据滚动条改变View透明度工具
    /**
     * Tracks which back icon is shown, so the scroll callbacks call setBackgroundResource only
     * when the icon actually changes.
     */
    protected int back_Imgid = R.mipmap.ic_labour_back;// 返回图片的id
    /**
     * Taken from the "experience_id" extra; if it is null or empty, no detail request is ever
     * sent.
     */
    protected String project_id;// 请求的ID标识

    /**
     * Number of image URLs in the latest detail; it stays 0 when the list is null and is used as
     * the denominator of the page label.
     */
    protected int all_page_num;
    /**
     * Created in DataInit; every comment action and the comment response handler use this one
     * instance.
     */
    protected PopWindowForComment popWin;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_experience_detail;
    }

    @Override
    protected void findView() {
        AppUtil.setTopSteepMode(experience_topbar_title, this);
        AppUtil.setTopSteepMode(experience_detail_topBar, this);
        // 初始化滚动工具类
        viewTopAlphaUtil = new ViewTopAlphaUtil(experience_detail_topBar, labourdetail_scrollView,
                getResources().getColor(R.color.color_in_botton_orange), Double.valueOf(0.7));
        // ViewTopAlphaUtil ties the top bar's colour to the scroll position of
        // labourdetail_scrollView, and registering this activity sends its progress to ShowPross,
        // ShowAllPross and ShowAllOk.
        viewTopAlphaUtil.setScrollEvent(this);
    }

    @Override
    protected void DataInit() {
        // 根据上个页面的id发送请求
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // A Bundle without the key yields an empty id, which sendGetCaseInfoDetailRequest
            // skips.
            project_id = data.getString("experience_id", "");
        }

        popWin = new PopWindowForComment(this);
        // The popup reports cancel, send and dismiss back to this activity through onCancleClick,
        // onSendClick and onDismiss.
        popWin.setOnPopCommentStataChange(this);
    }

    @Override
    protected void onBind() {
        casedetail_viewPager.addOnPageChangeListener(this);// 设置分页状态改变控件
        // This is the first load; the same request is sent again after a successful comment and
        // after the login screen returns.
        sendGetCaseInfoDetailRequest();// 发送请求
        layout_activity_project_detail_comment_listview.setOnItemClickListener(this);
        // The no-value view gets a click listener that does nothing.
        AppUtil.setListViewNoValueView(layout_activity_project_detail_comment_listview,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
    }

    /**
     * 发送获取劳务经验请求
     */
    private void sendGetCaseInfoDetailRequest() {
        // An empty or missing id sends nothing and shows no loading dialog.
        if (project_id != null && !"".equals(project_id)) {// 判断服务器上的id是否存在
            showAndDismissLoadDialog(true, "");
            Request_ProjectDetail request_projectDetail = new Request_ProjectDetail(project_id);// 创建请求实体
            // The result comes back to onResponseOk or onResponseError under type id 1036.
            SendRequest(request_projectDetail);
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {

        // Each branch rebuilds a typed response from the raw data. Unmatched ids fall through to
        // the dialog dismissal at the end.
        switch (Responedata.getRequestTypeId()) {
            case 1036:// 劳务经验详情请求
            {
                MLog.d("aaaaa", "案例详情==" + Responedata.getDataByJsonObject().toString());
                Response_ProjectDetail projectDetail = new Response_ProjectDetail(Responedata);
                if (projectDetail.getRequestState()) {
                    // A successful response with a null entity still replaces the current one,
                    // after which the guarded actions do nothing.
                    entity_projectDetail = projectDetail.getProjectDetail();
                    if (entity_projectDetail != null) {
                        if (entity_projectDetail.getImgurl() != null) {
                            // For example, three image URLs give all_page_num = 3, so selecting
                            // the first page shows "1/3".
                            all_page_num = entity_projectDetail.getImgurl().size();
                        }
                        experience_topbar_title.setText(entity_projectDetail.getName());
                        // The view setup and the zoom view are only attached once a non-null
                        // detail has arrived. Until then, entity_projectDetail stays null, and
                        // the click handlers check for that.
                        SetupView.setupLabourExerciseDetailView(entity_projectDetail, getContentView(), this);
                        // This runs again on every reload, for instance after a comment is added.
                        labourdetail_scrollView.setmZoomView(experience_viewpager_parent);
                    }
                } else {
                    // On a server-side failure, the previous entity and views are kept and only
                    // the message is shown.
                    Toa(projectDetail.getErrMsg());
                }
            }
            break;

            case 1037: {// 添加评论请求
                Response_Base response = new Response_Base(Responedata);
                if (response.getRequestState()) {
                    // A re-fetch of the detail is the only way the comment list here picks up the
                    // new comment.
                    sendGetCaseInfoDetailRequest();// 发送请求
                }
                Toa(response.getErrMsg());
                // The popup closes whether or not the comment was accepted, but the input was
                // already cleared when the comment was sent.
                popWin.showAndMiss();// 关闭菜单
            }
            break;
            case 1045:// 收藏请求
            {
                Response_Collect_Zan response_collect = new Response_Collect_Zan(Responedata);
                if (response_collect.getRequestState()) {
                    // The checked state was already set in onClick, so success only replaces the
                    // label with the server's count.
                    experience_company_collect.setText(response_collect.getZanCount());
                    Toa(response_collect.getErrMsg());
                } else {
                    Toa(response_collect.getErrMsg());
                }
            }
            break;

            case 1046:// 取消收藏请求
            {
                Response_Collect_Zan response_Canclecollect = new Response_Collect_Zan(Responedata);
                if (response_Canclecollect.getRequestState()) {
                    experience_company_collect.setText(response_Canclecollect.getZanCount());
                    Toa(response_Canclecollect.getErrMsg());
                } else {
                    Toa(response_Canclecollect.getErrMsg());
                }
            }
            break;
        }
        // The loading dialog is dismissed for every type id, including ids no branch handled.
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {

        switch (Responedata.getRequestTypeId()) {

            case 1036:
            // For a failed comment the popup stays open, because only onResponseOk closes it.
            case 1037:// 添加评论请求
            {
                Toa(Responedata.getErrorMsg());
            }
            break;

            case 1045:// 收藏请求
            {
                Toa("收藏失败");
                // Undoes the toggle made in onClick. For example, an unchecked box is tapped,
                // becomes checked and sends a collect request; an error then unchecks it again.
                experience_company_collect.setChecked(experience_company_collect.isChecked() ? false : true);
            }
            break;


            case 1046:// 取消收藏请求
            {
                Toa("取消收藏失败");
                experience_company_collect.setChecked(experience_company_collect.isChecked() ? false : true);
            }
            break;
        }
        showAndDismissLoadDialog(false, "");
    }

    // 是否使用注解
    @Override
    public boolean getAnnotationSate() {
        // Returning true opts this activity into the @ViewInject field binding and the @ClickEvent
        // dispatch used here.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {// 设置当前业绩viewPage页码
        int now_num = position + 1;
        // Pages are zero-based, so position 0 with 4 images displays "1/4".
        casedetail_page_num.setText(now_num + "/" + all_page_num);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Every view id listed in the annotation is routed into this single switch.
     */
    @ClickEvent({R.id.experiencedetail_back, R.id.experience_company_collect_parent, R.id.lacation_btn, R.id.add_comment, R.id.to_all_comment, R.id.labourdetail_backlayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_all_comment:
                // Until the detail response has arrived, entity_projectDetail is null and this is
                // treated as having no comments.
                if (entity_projectDetail == null || entity_projectDetail.getProject_comment() == null || entity_projectDetail.getProject_comment().size() == 0) {
                    Toa("当前没有任何咨询");
                    break;
                }

                Bundle bundle = new Bundle();
                // The next page receives the fixed type "5" together with the item's id and owner
                // uid.
                bundle.putString("type", "5");
                bundle.putString("project_id", entity_projectDetail.getId());
                bundle.putString("uid", entity_projectDetail.getUid());
                toNextPage("用户评论", bundle);
                break;
            case R.id.add_comment:
                // The owner of the item gets a dialog instead of the popup.
                if (checkIsHasAuthToComment()) {
                    popWin.setIsReplys(false);
                    popWin.show();
                }
                break;
            case R.id.experiencedetail_back:// 返回
            case R.id.labourdetail_backlayout:
                finish();
                break;

            case R.id.experience_company_collect_parent:// 点击收藏按钮
            {
                if (UserComm.IsOnLine()) {
                    // If the user is online but the detail has not loaded, the tap is ignored and
                    // the box is not toggled.
                    if (entity_projectDetail == null) {
                        break;
                    }
                    // The new checked state decides between the collect request and the cancel
                    // request.
                    experience_company_collect.setChecked(!experience_company_collect.isChecked() ? true : false);
                    String uid = entity_projectDetail.getId();
                    sendCollectRequest(experience_company_collect.isChecked(), uid, "2");
                } else {
                    // An offline user's box is forced back to unchecked, and login is opened for a
                    // result handled in onActivityResult.
                    experience_company_collect.setChecked(false);
                    GoMsgActivityUtils.GoLoginRegisterActivityForResult(this);
                }
            }
            break;

            case R.id.lacation_btn:// 点击地址请求
                sendLocationRequest();
                break;
        }
    }

    private void toNextPage(String GoActivityStr, Bundle data) {
        // The target activity is named by a string and opened with the Breathe animation.
        ActivityUtil.StatrtActivity(this, GoActivityStr, data,
                AnimationUtil.MyAnimationType.Breathe, false);
    }

    /**
     * 发送收藏请求
     *
     * @param aim_id 收藏的ID
     * @param type   收藏的内容栏目
     */
    private void sendCollectRequest(boolean isCollect, String aim_id, String type) {
        // The online state is checked again here; a null uid sends nothing and shows no dialog.
        if (UserComm.IsOnLine()) {
            String uid = UserComm.userInfo.uid;
            if (uid != null) {
                if (isCollect) {
                    MLog.d("收藏操作");
                    showAndDismissLoadDialog(true, "正在收藏中");
                    Request_Collect_Zan requestCollectZan = new Request_Collect_Zan("1", aim_id,
                            type);
                    // The tag carries the column type with the request.
                    requestCollectZan.tag = type;
                    SendRequest(requestCollectZan);
                } else {
                    MLog.d("取消收藏操作");
                    showAndDismissLoadDialog(true, "取消收藏");
                    Request_Cancle_Collect_Zan requestCancleCollectZan = new Request_Cancle_Collect_Zan(
                            "1", aim_id, type);
                    requestCancleCollectZan.tag = type;
                    SendRequest(requestCancleCollectZan);
                }
            }
        } else {
            Toa("您未登录");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When request code 10000 comes back with result 284, the detail is reloaded; every result
        // is still passed to super.
        if (requestCode == 10000) {
            switch (resultCode) {
                case 284:
                    sendGetCaseInfoDetailRequest();
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }

    /**
     * 发送位置请求
     */
    private void sendLocationRequest() {
        // The tap does nothing before the detail loads, and the helper is built once and reused.
        if (entity_projectDetail != null) {
            if (locationRequestUtil == null) {
                locationRequestUtil = new LocationRequestUtil(this);
            }
            locationRequestUtil.sendLocationRequest(entity_projectDetail.getLocation());
        }
    }

    private boolean checkIsHasAuthToComment() {
        // Returns false and shows a dialog only when the user is online, the detail is loaded and
        // its owner uid equals the current uid. If the user is offline or nothing is loaded, it
        // returns true.
        if (UserComm.IsOnLine() && entity_projectDetail != null && entity_projectDetail != null && entity_projectDetail.getUid().equals(UserComm.userInfo.uid)) {
            ToaDialog("不能对自己进行咨询");
            return false;
        }
        return true;
    }

    @Override
    public void onCancleClick(View cancleView, TextView commentEdit) {
        // The input is cleared before hiding, so the next open starts empty.
        commentEdit.setText("");
        popWin.showAndMiss();
    }

    @Override
    public void onSendClick(View sendView, TextView commentEdit, boolean isReplay, Object data) {
        String comment_str = commentEdit.getText().toString();
        // Empty input is ignored and the popup stays open.
        if (!TextUtils.isEmpty(comment_str)) {
            if (!isReplay) {
                // Top-level comments re-check ownership here. Replies skip that check because
                // onItemClick only opens reply mode for the owner.
                if (checkIsHasAuthToComment()) {
                    sendAddComment(comment_str, null, isReplay, commentEdit);
                }
            } else {
                // The data is cast to String; onItemClick opens the popup with the comment id as
                // that String.
                sendAddComment(comment_str, (String) data, isReplay, commentEdit);
            }
        }
    }

    @Override
    public void onDismiss(TextView commentEdit) {

    }

    /**
     * 发送添加评论请求
     *
     * @param str        评论内容
     * @param parent_id  用户回复评论的时候传递的父类ID
     * @param isReplay   是否是用户回复评论
     * @param commentEdit 评论的输入框控件，用于清除文本
     */
    private void sendAddComment(String str, String parent_id, boolean isReplay, TextView commentEdit) {
        // An offline user is sent to login without a result callback. A missing entity sends
        // nothing and keeps the text.
        if (UserComm.IsOnLine()) {
            if (entity_projectDetail != null) {
                showAndDismissLoadDialog(true, "");
                Request_AddComment request_addComment = new Request_AddComment(UserComm.userInfo.uid,
                        entity_projectDetail.getId(), "1", str, entity_projectDetail.getUid());
                // The parent id is attached only for a reply with a non-null id; otherwise the
                // comment is top-level.
                if (isReplay && !JudgeUtil.isNull(parent_id)) {
                    request_addComment.parent_id = parent_id;
                }

                SendRequest(request_addComment);
                // The text is cleared as soon as the request is sent, before the server answers.
                commentEdit.setText("");
            }
        } else {
            GoMsgActivityUtils.GoLoginRegisterActivity(this);
        }
    }

    /**
     * 实现回复功能
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the item's owner, while online, can reply, and only to a comment they have not
        // replied to yet; other taps do nothing. The position indexes getProject_comment directly,
        // so the list order must match the adapter.
        if (UserComm.IsOnLine() && entity_projectDetail.getUid().equals(UserComm.userInfo.uid)
                && !checkIsReplyed(position)) {
            String parent_id = entity_projectDetail.getProject_comment().get(position).id;
            popWin.setIsReplys(true);
            popWin.show(parent_id);
        }
    }

    private boolean checkIsReplyed(int position) {
        // The first child reply whose uid equals the current uid shows a dialog and returns true.
        // A null or empty child list returns false.
        List<Entity_CommentReply> entity_commentReplies = entity_projectDetail.getProject_comment().get(position).children;
        if (entity_commentReplies != null && entity_commentReplies.size() > 0) {
            for (int i = 0; i < entity_commentReplies.size(); i++) {
                if (entity_commentReplies.get(i).getUid().equals(UserComm.userInfo.uid)) {
                    ToaDialog("不能重复回复");
                    return true;
                }
            }
        }

        return false;
    }

    // 滚动到顶部的时候
    @Override
    public void ShowAllOk(View view) {

    }

    // 滚动正在中
    @Override
    public void ShowPross(View view, double pross, double scrollY) {
        // While the bar is fading, the title is hidden and the dark back icon is shown.
        experience_topbar_title.setVisibility(View.GONE);
        if (back_Imgid != R.mipmap.ic_labour_back) {
            experiencedetail_back.setBackgroundResource(R.mipmap.ic_labour_back);
            back_Imgid = R.mipmap.ic_labour_back;
        }
    }

    // 标题栏完全显示
    @Override
    public void ShowAllPross(View view, double pross, double scrollY) {
        // Once the bar is fully shown, the title appears and the back icon switches to white.
        experience_topbar_title.setVisibility(View.VISIBLE);
        if (back_Imgid != R.mipmap.ic_labour_back_white) {
            experiencedetail_back.setBackgroundResource(R.mipmap.ic_labour_back_white);
            back_Imgid = R.mipmap.ic_labour_back_white;
        }
    }
}
