/*
 * Shows the signed-in user's evaluations as two fragment pages in a ViewPager, kept in step with a
 * radio group, above a text summary of grade scores fetched from the server. DataInit builds the
 * fragments and the pager adapter and wires the listeners. onBind attaches the adapter, links the
 * tab layout and sends the grade request, whose response (type 1048) is formatted by initGrade.
 * Comment counts arrive over EventBus as Entity_Comment and are added to the radio button labels,
 * so registration in onCreate must be matched by unregistration in onDestroy. Leaving through the
 * back key, the top-bar left button or tv_back finishes the activity and sends Request_ClearNum
 * with "2".
 */
package com.bradatec.pshlaowu.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_MyFragmentPager;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.entity.comment.Entity_Comment;
import com.bradatec.pshlaowu.entity.comment.Entity_UserGrade;
import com.bradatec.pshlaowu.fragment.myEvaluate.Fragment_Evluate_all;
import com.bradatec.pshlaowu.fragment.myEvaluate.Fragment_Evluate_good;
import com.bradatec.pshlaowu.mRequest.commentRequest.Request_GetUserGrade;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_ClearNum;
import com.bradatec.pshlaowu.mResponse.commentResponse.Response_Grade;
import com.bradatec.pshlaowu.popwind.PopWindowImage;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Activity_MyEvaluate extends BaseFragmentActivity implements TopBar.onTopBarEvent, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @ViewInject(R.id.activity_MyEvaluate_topbar)
    public TopBar topBar;
    @ViewInject(R.id.activity_MyEvaluate_tab)
    public TabLayout tabLayout;

    @ViewInject(R.id.activity_MyEvaluate_vp)
    public ViewPager viewPager;
    @ViewInject(R.id.topBar)
    public RelativeLayout topView;

    /**
     * Built in DataInit but attached to the pager only in onBind, so the pager has no adapter
     * between those two calls.
     */
    protected Adpter_MyFragmentPager adapter_evaluate;
    protected List<BaseFragment> list_Fragment;
    /**
     * Created on the first image request and reused afterwards; onKeyDown checks it for null
     * before use.
     */
    protected PopWindowImage popWindowImage;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_myevaluate;
    }

    @Override
    protected void DataInit() {
        AppUtil.setTopSteepMode(topView, this);
        list_Fragment = new ArrayList<>();
        list_Fragment.add(new Fragment_Evluate_all());
        list_Fragment.add(new Fragment_Evluate_good());
        // Fragment order here sets page indexes: 0 is the all page and 1 is the good page, which
        // onCheckedChanged and onPageSelected both depend on.
        adapter_evaluate = new Adpter_MyFragmentPager(getFM(), list_Fragment);
        // These two listeners keep the views in sync both ways: checking a button moves the pager,
        // and selecting a page checks the button at the same index.
        radioGroup.setOnCheckedChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * The plain labels are captured once, on the first event, so later counts replace the old
     * suffix instead of stacking on it. For example, a label "X" with commentnumone "3" becomes
     * "X(3)", and a later event with "0" restores plain "X".
     */
    public boolean isFirstSet = true;
    String leftStr = "";
    String rightStr = "";

    public void onEventMainThread(Entity_Comment data) {
        if (isFirstSet) {
            leftStr = rb_left.getText().toString().trim();
            rightStr = rb_right.getText().toString().trim();
            isFirstSet = false;
        }
        if ("0".equals(data.news.commentnumone)) {
            rb_left.setText(leftStr);
        } else {
            rb_left.setText(leftStr + "(" + data.news.commentnumone + ")");
        }
        if ("0".equals(data.news.commentnumtwo)) {
            rb_right.setText(rightStr);
        } else {
            rb_right.setText(rightStr + "(" + data.news.commentnumtwo + ")");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the top-bar message count is refreshed each time
        // and not only at creation.
        TopBarUtil.getInstence().sendMessageCount(this, topBar, null);
    }

    @Override
    protected void onBind() {
        TopBarUtil.alterMessNum(topBar);
        topBar.setTopBarEvent(this);
        viewPager.setAdapter(adapter_evaluate);
        // A limit of 4 is more than the two pages, so once both fragments are created neither is
        // torn down while swiping.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        sendGetUserGrade();
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment child, int code, Object data) {
        // Code 272 asks for a fresh grade summary; code 264 carries an image URL as a String for
        // the preview popup.
        switch (code) {
            case 272:
                sendGetUserGrade();
                break;
            case 264:
                if (data != null)
                    showImagePop((String) data);
                break;
        }
        return null;
    }

    @ClickEvent({R.id.tv_back})
    public void onClck(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                // The request is still sent after finish(), because finish() only schedules the
                // close and the method keeps running.
                SendRequest(new Request_ClearNum("2"));
                break;
        }
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
        SendRequest(new Request_ClearNum("2"));
    }

    @Override
    public void onRigthCLick(int rightButtonID, View v) {
        new MessageCountUtil(this, topBar).OnTopBarRightClick(v);
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // No message is shown on failure; the loading dialog opened by sendGetUserGrade is only
        // dismissed.
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // Only type 1048 is handled, but the dialog is dismissed after the switch for every
        // response type.
        switch (Responedata.getRequestTypeId()) {
            case 1048:
                Response_Grade response_grade = new Response_Grade(Responedata);
                if (response_grade.getRequestState()) {
                    Entity_UserGrade entity_userGrade = response_grade.getGrade_Entity();
                    initGrade(entity_userGrade);
                } else {
                    Toa(response_grade.getErrMsg());
                }
                break;
        }
        showAndDismissLoadDialog(false, "");
    }

    /**
     * Builds three lines: the overall score; then each non-null sub-score as "name score",
     * separated by two spaces; then the good, medium and bad review counts. The separator is
     * skipped when the last character is a newline, so the first sub-score starts its line. For
     * example, sub-scores A 4.5 and B 4.0 give "A 4.5  B 4.0". A null entity leaves the old text
     * unchanged.
     */
    private void initGrade(Entity_UserGrade grade_entity) {
        if (grade_entity == null)
            return;
        StringBuilder grade = new StringBuilder("综合评分 " + grade_entity.getSynthesize_score() + "\n");
        for (Entity_UserGrade.Score_Exp score_exp : new Entity_UserGrade.Score_Exp[]{grade_entity.getQuality_score_exp(), grade_entity.getPlan_score_exp(),
                grade_entity.getDegree_score_exp(), grade_entity.getManage_score_exp(), grade_entity.getLabour_score_exp()}) {
            if (score_exp != null)
                grade.append(grade.charAt(grade.length() - 1) == '\n' ? "" : "  ").append(score_exp.name).append(" ").append(score_exp.getScore());
        }
        grade.append("\n好评 ").append(grade_entity.getGood_reputation()).append("  中评 ").append(grade_entity.getMed_reputation())
                .append("  差评 ").append(grade_entity.getBad_reputation());
        tv_grade.setText(grade);
    }

    //获取各项评分
    private void sendGetUserGrade() {
        // When the user is offline, nothing is sent and no dialog is shown, so the grade text
        // keeps its previous value.
        if (UserComm.IsOnLine()) {
            showAndDismissLoadDialog(true, "");
            Request_GetUserGrade getUserGrade = new Request_GetUserGrade(UserComm.userInfo.uid);
            SendRequest(getUserGrade);
        }
    }

    private void showImagePop(String url) {
        if (popWindowImage == null)
            popWindowImage = new PopWindowImage(Activity_MyEvaluate.this, getContentView());
        // show() is called before setImgByUrl, so the popup opens first and then receives the
        // image URL.
        popWindowImage.show();
        popWindowImage.setImgByUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: an open image popup is hidden first, and otherwise the key acts
        // like the top-bar left button. Other keys go to the superclass.
        boolean iskey = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            iskey = true;
            if (popWindowImage != null && popWindowImage.isShow()) {
                popWindowImage.hide();
            } else {
                iskey = true;
                onLeftCLick(null);
            }
        }
        if (!iskey)
            iskey = super.onKeyDown(keyCode, event);
        return iskey;
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_left:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_right:
                int item_second = 1;
                viewPager.setCurrentItem(item_second);
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Their texts are read once by onEventMainThread as the base labels for the count suffix.
     */
    @ViewInject(R.id.rb_left)
    public RadioButton rb_left;
    @ViewInject(R.id.rb_right)
    public RadioButton rb_right;

    @ViewInject(R.id.radioGroup)
    public RadioGroup radioGroup;
    @ViewInject(R.id.activity_MyEvaluate_grade)
    public TextView tv_grade;
}
