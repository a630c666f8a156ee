/*
 * Home search screen: a search box with a type chooser above a frame that switches between a
 * search fragment and two result fragments. initFragment adds all three to one container; a
 * search, from the keyboard action or from event 218 sent by a child, pushes the matching result
 * fragment and sends it the keyword with code 264. tipText holds the chosen type and drives both
 * the input hint and which result fragment is used. Cancel, the left bar button and the back key
 * all leave through AutoQuitStack(true), and the back key first dismisses an open chooser popup.
 */
package com.bradatec.pshlaowu.activity.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.other.PopWinShowData;
import com.bradatec.pshlaowu.fragment.home.Fragment_FindLabourService;
import com.bradatec.pshlaowu.fragment.home.Fragment_FindProtect;
import com.bradatec.pshlaowu.fragment.search.Fragment_Search;
import com.bradatec.pshlaowu.popwind.PopWindowForSimpleChoose;
import com.bradatec.pshlaowu.test.TestData;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;

import java.util.List;

/**
 * 首页，搜索。分为两部分，搜索，以及显示本页面的内容
 *
 */
public class Activity_Search extends BaseFragmentActivity implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher{

    @ViewInject(R.id.search_tip_text)
    public TextView tipText;
    @ViewInject(R.id.searchGo)
    public EditText searchGo;
    @ViewInject(R.id.topBar)
    public LinearLayout topBar;
    @ViewInject(R.id.topBarLeft)
    public LinearLayout topBarLeft;

    /**
     * Created anew on each tap of the type text and null until then, so callers check it before
     * use.
     */
    protected PopWindowForSimpleChoose popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_search;
    }

    @Override
    protected void DataInit() {
        this.initFragment();
    }

    @Override
    protected void onBind() {
        // When AppUtil.IsSteepMode() is true, the status bar height is added to the top padding;
        // left and right padding are reset to zero.
        if (AppUtil.IsSteepMode()) {
            int paddingTop = topBar.getPaddingTop()
                    + AppUtil.getStatusHeight(getContext());
            topBar.setPadding(0, paddingTop, 0, topBar.getPaddingBottom());
        }
        searchGo.setOnEditorActionListener(this);
        // Watching tipText rather than the input lets a type change update the input hint in
        // afterTextChanged.
        tipText.addTextChangedListener(this);
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment,
                                       int eventcode, Object data) {

        switch (eventcode) {
            case 205:
                // Opens a detail activity by class name with the Bundle the child sent; null data
                // is ignored.
                if (data != null) {
                    String GoActivityStr = "Activity_Labour_Detail";
                    jumpIndustryInformationPage(GoActivityStr, (Bundle) data);
                }
                break;
            case 219:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case 218:
                // Expects a non-null String, since the log line calls toString on it before the
                // cast.
                MLog.d("aaaaa", "onChildFragmentEvent=" + data.toString());
                // 参数格式："类型#@#~关键字"
                String[] attr = ((String) data).split("#@#~");
                // Input without the separator yields one element and is ignored.
                if (attr != null && attr.length >= 2) {
                    searchGo.setText(attr[1]);
                    String fragmentType;
                    if ("1".equals(attr[0])) {
                        tipText.setText("工程");
                        fragmentType = "Fragment_FindProtect";
                    } else {
                        tipText.setText("劳务");
                        fragmentType = "Fragment_FindLabourService";
                    }
                    PushFragmentStack(fragmentType);
                    SendDataByTopStack(264,
                            attr[1]);
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * 跳转到行业资讯的详情页
     *
     * @param GoActivityStr
     */
    private void jumpIndustryInformationPage(String GoActivityStr, Bundle bundle) {
        ActivityUtil.StatrtActivity(Activity_Search.this, GoActivityStr, bundle, AnimationUtil.MyAnimationType.Breathe, false);

    }

    @SuppressWarnings("deprecation")
    private void initFragment() {
        // All three fragments share one container and are committed in a single transaction.
        FragmentTransaction ftr = getFM().beginTransaction();
        AddFragment(ftr, R.id.activity_search_frameLayout, new Fragment_Search(), true);
        AddFragment(ftr, R.id.activity_search_frameLayout, new Fragment_FindProtect(), false);
        AddFragment(ftr, R.id.activity_search_frameLayout, new Fragment_FindLabourService(), false);
        ftr.commit();
    }

    @ClickEvent({R.id.cancle, R.id.search_tip_text, R.id.topBarLeft})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                AutoQuitStack(true);
                break;
            case R.id.search_tip_text:
                List<PopWinShowData> listInfo = TestData.PopWindowSimPle.getShowData();
                // A new chooser is built on each tap from TestData.PopWindowSimPle.getShowData(),
                // replacing any earlier instance held in popupWindow.
                popupWindow = new PopWindowForSimpleChoose(Activity_Search.this, tipText, listInfo, 105);
                popupWindow.showAndMiss(0);
                break;
            case R.id.topBarLeft:
                AutoQuitStack(true);
                break;
        }

    }

    /**
     * Toggles the chooser if one exists, then leaves the stack the same way as cancel.
     */
    public void onLeftCLick(View v) {
        if (popupWindow != null) {
            popupWindow.showAndMiss(0);
        }

        AutoQuitStack(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always consumes the event: an open chooser is dismissed, then AutoQuitStack(true)
        // runs in the same press. Other keys go to the superclass.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = true;
            if (popupWindow != null && popupWindow.isShow()) {
                popupWindow.dismiss();
            }
            AutoQuitStack(true);
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    /**
     * Maps data_type "1" to "5" to detail codes, e.g. "3" gives 232; anything else gives -1. A
     * null data_type throws NullPointerException at the second comparison.
     */
    private int getDetailCode(String data_type) {
        int code = -1;
        if ("1".equals(data_type)) {
            code = 231;
        } else if (data_type.equals("2")) {
            code = 234;
        } else if (data_type.equals("3")) {
            code = 232;
        } else if (data_type.equals("4")) {
            code = 233;
        } else if (data_type.equals("5")) {
            code = 230;
        }
        return code;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Every editor action, whatever its actionId, hides the keyboard and runs the search;
        // returning true consumes it.
        AppUtil.hideSofeInputMethod(Activity_Search.this, (EditText) v);
        SendSearch((EditText) v);

        return true;
    }

    protected void SendSearch(EditText edt) {
        // Shows the left bar button, then picks the result fragment from the trimmed tipText: 工程
        // gives Fragment_FindProtect, any other text Fragment_FindLabourService.
        topBarLeft.setVisibility(View.VISIBLE);
        String fragmentType;
        if ("工程".equals(tipText.getText().toString().trim())) {
            fragmentType = "Fragment_FindProtect";
        } else {
            fragmentType = "Fragment_FindLabourService";
        }
        // Removing the name before pushing keeps it from appearing twice in fragment_stack, so it
        // moves to the top; the keyword is then sent to that top fragment with code 264.
        if (fragment_stack.contains(fragmentType))
            fragment_stack.remove(fragmentType);
        PushFragmentStack(fragmentType);
        SendDataByTopStack(264, edt
                .getText().toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the two known labels change the hint; other text leaves the previous hint in place.
        String temp = s.toString();
        if ("工程".equals(temp)) {
            searchGo.setHint("请输入要搜索的工程名称");
        } else if ("劳务".equals(temp)) {
            searchGo.setHint("请输入要搜索的劳务名称");
        }
    }


    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
