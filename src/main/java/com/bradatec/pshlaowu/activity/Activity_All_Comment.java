/*
 * Shows the reviews page for a project, a company or a labour profile, depending on the type
 * extra. DataInit casts the comment_page_entity extra to the entity matching that type and fills
 * the header with its name, first image, experience count and approval badges. It then builds one
 * or two review fragments whose arguments carry the uid and a type string. The fragments are shown
 * in a ViewPager tied to the TabLayout; only the project case has a second page, and selecting it
 * posts an EventUpdate carrying project_id over EventBus. Image taps from the review list open the
 * image popup with that URL.
 */
package com.bradatec.pshlaowu.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.comm.Adpter_MyFragmentPager;
import com.bradatec.pshlaowu.adpter.other.Adapter_All_Comment;
import com.bradatec.pshlaowu.base.activity.BaseFragmentActivity;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.entity.findLabour.Entity_LabourDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_ProjectDetail;
import com.bradatec.pshlaowu.entity.findProject.Entity_Project_Company;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.fragment.myEvaluate.Fragment_Evluate_Left;
import com.bradatec.pshlaowu.fragment.myEvaluate.Fragment_Evluate_Right;
import com.bradatec.pshlaowu.popwind.PopWindowImage;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Activity_All_Comment extends BaseFragmentActivity implements TopBar.onTopBarEvent, Adapter_All_Comment.OnImageClickListener, ViewPager.OnPageChangeListener {
    @ViewInject(R.id.comment_topbar)
    public TopBar comment_topbar;
    @ViewInject(R.id.all_comment_title_name)
    public TextView all_comment_title_name;
    @ViewInject(R.id.all_comment_title_score_tv)
    public TextView all_comment_title_score_tv;
    @ViewInject(R.id.picUrl)
    public ImageView picUrl;
    @ViewInject(R.id.all_comment_title_isapprove)
    public TextView all_comment_title_isapprove;
    @ViewInject(R.id.all_comment_title_isassure)
    public TextView all_comment_title_isassure;
    @ViewInject(R.id.tabLayout)
    public TabLayout tabLayout;
    @ViewInject(R.id.viewPager)
    public ViewPager viewPager;
    @ViewInject(R.id.all_comment_sendPacket)
    public TextView all_comment_sendPacket;


    private List<BaseFragment> list_Fragment;

    private Adpter_MyFragmentPager adapter_evaluate;

    /**
     * fragmentRight is only created in the project case (type 233).
     */
    private BaseFragment fragmentLeft, fragmentRight;


    /**
     * Built in findView over the content view; onImageClick shows it.
     */
    protected PopWindowImage popWindowImage;

    // 判断将这个评价的界面，从哪个地方加载
    protected int type = -1;
    protected String uid;
    protected Entity_LabourDetail entity_labourDetail;
    protected Entity_ProjectDetail entity_projectDetail;
    private Entity_Project_Company entity_Project_Company;
    /**
     * Set only for type 233 and posted with EventUpdate when the second page is selected; for
     * other types it stays null.
     */
    public String project_id;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_comment;
    }

    @Override
    protected void findView() {
        popWindowImage = new PopWindowImage(this, getContentView());
    }

    @Override
    protected void DataInit() {

        list_Fragment = new ArrayList<>();
        // With no extras or a missing type, no fragment is added and the pager is given an empty
        // list.
        final Bundle data = getIntent().getExtras();
        Bundle bundle = new Bundle();
        if (data != null) {
            type = data.getInt("type", -1);
            if (type != -1) {
                // Type 233 is a project and gets two pages: the left one is given uid and type
                // "1", and the right one also gets project_id. Both fragments receive the same
                // Bundle instance, so the project_id put after the left call sits in the object
                // the left fragment was handed as well.
                if (type == 233) {
                    entity_projectDetail = (Entity_ProjectDetail) data.getSerializable("comment_page_entity");
                    uid = entity_projectDetail.getUid();
                    project_id = entity_projectDetail.getId();
                    initProjectTitle(entity_projectDetail);
                    list_Fragment.add(fragmentLeft = new Fragment_Evluate_Left());
                    list_Fragment.add(fragmentRight = new Fragment_Evluate_Right());

                    bundle.putString("uid", uid);
                    bundle.putString("type", "1");
                    fragmentLeft.setArguments(bundle);

                    bundle.putString("project_id", project_id);
                    fragmentRight.setArguments(bundle);
                } else if (type == 2) {
                    tabLayout.setVisibility(View.GONE);
                    entity_Project_Company = (Entity_Project_Company) data.getSerializable("comment_page_entity");
                    uid = entity_Project_Company.getUid();
                    initProjectTitle(entity_Project_Company);
                    list_Fragment.add(fragmentLeft = new Fragment_Evluate_Left());

                    bundle.putString("uid", uid);
                    bundle.putString("type", "1");
                    fragmentLeft.setArguments(bundle);
                } else {
                    // Any other type is treated as a labour profile: one page with the tabs
                    // hidden, and the fragment gets type "2".
                    tabLayout.setVisibility(View.GONE);
                    entity_labourDetail = (Entity_LabourDetail) data.getSerializable("comment_page_entity");
                    uid = entity_labourDetail.getUid();
                    initLabourTitle(entity_labourDetail);
                    list_Fragment.add(fragmentLeft = new Fragment_Evluate_Left());

                    bundle.putString("uid", uid);
                    bundle.putString("type", "2");
                    fragmentLeft.setArguments(bundle);
                }
            }
        }

        // The adapter is built after the branches so it sees every fragment added above;
        // setupWithViewPager then builds the tabs from it.
        adapter_evaluate = new Adpter_MyFragmentPager(getFM(), list_Fragment);
        viewPager.setAdapter(adapter_evaluate);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TopBarUtil.getInstence().sendMessageCount(this, comment_topbar,null);
    }

    @Override
    protected void onBind() {
        TopBarUtil.alterMessNum(comment_topbar);
        comment_topbar.setTopBarEvent(this);
    }

    @Override
    public Object onChildFragmentEvent(BaseFragment fragment, int eventcode, Object data) {
        return null;
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onLeftCLick(View v) {
        finish();
    }

    @Override
    public void onRigthCLick(int postion, View v) {
        new MessageCountUtil(this, comment_topbar).OnTopBarRightClick(v);
    }

    /*
     * 传递评价的title
     * */
    private void initProjectTitle(Entity_ProjectDetail entity_ProjectDetail) {
        all_comment_title_name.setText(entity_ProjectDetail.getCompany_name());
        // Expects getImgurl() to hold at least one entry, since only index 0 is read. The approve
        // badge is shown only when is_approve equals "1".
        AppUtil.setImgByUrl(picUrl, entity_ProjectDetail.getImgurl().get(0));
        all_comment_title_score_tv.setText(entity_ProjectDetail.getProject_number_exp());
        if ("1".equals(entity_ProjectDetail.getIs_approve()))
            all_comment_title_isapprove.setVisibility(View.VISIBLE);
        else
            all_comment_title_isapprove.setVisibility(View.GONE);

    }

    private void initProjectTitle(Entity_Project_Company entity_ProjectDetail) {
        AppUtil.setImgByUrl(picUrl, entity_ProjectDetail.getImgurl().get(0));
        all_comment_title_name.setText(entity_ProjectDetail.getCompany_name());
        all_comment_title_score_tv.setText(entity_ProjectDetail.getProject_number_exp());
        // Unlike the project header, the company header shows the approve badge unconditionally.
        all_comment_title_isapprove.setVisibility(View.VISIBLE);

    }

    private void initLabourTitle(Entity_LabourDetail entity_LabourDetail) {
        // A null entity leaves the header as the layout defines it.
        if (entity_LabourDetail != null) {
            all_comment_title_name.setText(entity_LabourDetail.getNickname());
            all_comment_title_score_tv.setText(entity_LabourDetail.getProject_number_exp());
            AppUtil.setImgByUrl(picUrl, entity_LabourDetail.getImgurl().get(0));
            all_comment_sendPacket.setVisibility(View.GONE);
            // The red-approve and skill-approve badges each show only when their flag is "1".
            findViewById(R.id.detail_title_isapprove_red).setVisibility("1".equals(entity_LabourDetail.getIs_approve()) ? View.VISIBLE : View.GONE);
            findViewById(R.id.detail_title_skill_approve).setVisibility("1".equals(entity_LabourDetail.getIs_skill_approve()) ? View.VISIBLE : View.GONE);

            // Here the approve label is reused to show the member type path as text, and the
            // assure label is hidden.
            all_comment_title_isapprove.setVisibility(View.VISIBLE);
            all_comment_title_isapprove.setText(entity_LabourDetail.getMember_type_path());
            all_comment_title_isassure.setVisibility(View.GONE);
        }
    }

    @Override
    public void onImageClick(String url) {
        popWindowImage.show();
        popWindowImage.setImgByUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and consumes the key; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 1 exists only for type 233, so the event fires only when switching to the
        // right-hand fragment, and it carries project_id.
        if (position == 1) {
            EventBus.getDefault().post(new EventUpdate(project_id));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
