/*
 * Binds comment rows showing the commenter's name, phone, text, time, avatar and company badges,
 * plus a nested reply list and an image grid. Each row wires its follow-up/reply label to onClick,
 * which turns that comment into a project object and opens the comment-posting screen with it.
 * Each row also wires its image grid to onItemClick, which finds the tapped image URL through the
 * grid's row tag. That URL goes to an OnImageClickListener if one is set, or else to a popup
 * created on first use. The nested adapters are taken from the row's views when already set, so
 * only their lists change between bindings.
 */
package com.bradatec.pshlaowu.adpter.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.adpter.CommViewHoldView;
import com.bradatec.pshlaowu.base.adpter.MyBaseAdpter;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.comment.Entity_Comment_Item;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;
import com.bradatec.pshlaowu.popwind.PopWindowImage;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.view.MyGridView;
import com.bradatec.pshlaowu.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_All_Comment extends MyBaseAdpter<Entity_Comment_Item> implements View.OnClickListener, BaseDialog.ExDialogCallBack, AdapterView.OnItemClickListener {

    /**
     * Set by the two constructors: the first reads it from the stored user classification, the
     * second takes it from the caller.
     */
    protected boolean isProject = false;//是否是项目部

    /**
     * Supplies the root view that the image popup attaches to.
     */
    protected Activity activity;

    public Adapter_All_Comment(Context context, List<Entity_Comment_Item> list, Activity activity) {
        super(context, list);
        this.activity = activity;
        this.isProject = UserComm.getUserClassify();//获取用户类型
    }

    public Adapter_All_Comment(Context context, List<Entity_Comment_Item> list, boolean isProject, Activity activity) {
        super(context, list);
        this.isProject = isProject;
        this.activity = activity;
    }


    /**
     * Holds the reply list of the row bound most recently.
     */
    private MyListView listView;

    @Override
    protected void ViewByDataUp(int postion, int TypeId, Entity_Comment_Item data, CommViewHoldView commViewHoldView) {

        commViewHoldView.setText(R.id.comment_name, data.getName())
                .setText(R.id.comment_phone, data.getPhone())
                .setText(R.id.comment_content, data.getDesc())
                .setText(R.id.comment_time, data.getCreate_time_exp());
        // The name view gets this adapter as its click listener and carries the row's comment
        // under the comment_name tag key.
        commViewHoldView.getTextView(R.id.comment_name).setOnClickListener(this);
        commViewHoldView.getTextView(R.id.comment_name).setTag(R.id.comment_name, data);
        commViewHoldView.setText(R.id.name, data.getName());

        // The label shows for any is_show_type other than "0"; values "1" and "2" choose the
        // follow-up or reply icon and text below.
        commViewHoldView.setViewVisbleByGone(R.id.tv_Recomm, !"0".equals(data.getIs_show_type()));

        TextView tv_Recomm = commViewHoldView.getTextView(R.id.tv_Recomm);
        if ("1".equals(data.getIs_show_type())) {
            Drawable topDrawable = context.getResources().getDrawable(R.mipmap.ic_comm);
            // A drawable given to setCompoundDrawables is not drawn unless it has bounds, so the
            // icon is first sized to its own minimum width and height.
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            tv_Recomm.setCompoundDrawables(null, null, topDrawable, null);
            tv_Recomm.setText("追评");
        } else if ("2".equals(data.getIs_show_type())) {
            Drawable topDrawable = context.getResources().getDrawable(R.mipmap.ic_hf);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            tv_Recomm.setCompoundDrawables(null, null, topDrawable, null);
            tv_Recomm.setText("回复");
        }
        commViewHoldView.setText(R.id.detail_title_name, data.getCompany_name());
        //小红点
        commViewHoldView.setViewVisbleByGone(R.id.detail_title_isapprove_red, "1".equals(data.getIs_approve()));
        //铜牌，银牌，金牌
        commViewHoldView.setViewVisbleByGone(R.id.detail_title_isapprove, !TextUtils.isEmpty(data.getMember_type_path()));
        commViewHoldView.setText(R.id.detail_title_isapprove, data.getMember_type_path());
        //技能信誉等级
        boolean hasSkillApprove = "1".equals(data.getIs_skill_approve());

        // The skill badge shows only when is_skill_approve is "1"; member type "4" then shows the
        // skill level text, and any other type shows the fixed 鉴 character.
        commViewHoldView.setViewVisbleByGone(R.id.detail_title_skill_approve, hasSkillApprove);

        if (hasSkillApprove) {
            //会员类型为4时显示技能等级，否则显示“鉴”
            if ("4".equals(data.getMember_type())) {
                commViewHoldView.setText(R.id.is_skill_approve, data.getSkill_level_newexp());
            } else {
                commViewHoldView.setText(R.id.is_skill_approve, "鉴");
            }
        }

        commViewHoldView.setImageViewUrl(R.id.iv_head, data.getHead_pic());
        // onClick reads the row position back from this view's tag to find the comment to open.
        commViewHoldView.setViewOnlickEvent(R.id.tv_Recomm, this, postion);
        listView = (MyListView) commViewHoldView.getListView(R.id.listView);

        Adapter_Comment_Item adapter;
        // If the list view already holds a reply adapter, it is reused and only its list is
        // replaced; otherwise a new empty adapter is created.
        if (listView.getAdapter() != null)
            adapter = (Adapter_Comment_Item) listView.getAdapter();
        else
            adapter = new Adapter_Comment_Item(context, new ArrayList<>());
        // A null children list is replaced by an empty one so the nested list shows no replies
        // left over from another comment.
        if (data.getChildren() != null) {
            adapter.setList(data.getChildren());
        } else {
            adapter.setList(new ArrayList<>());
        }
        listView.setAdapter(adapter);

        //显示图片，设置adapter
        gridview = (MyGridView) commViewHoldView.getGridView(R.id.comment_gridview);
        Adapter_Comment_Gridview_Img adapterComment_img;
        if (gridview.getAdapter() != null)
            adapterComment_img = (Adapter_Comment_Gridview_Img) gridview.getAdapter();
        else
            adapterComment_img = new Adapter_Comment_Gridview_Img(context, new ArrayList<>());
        if (data.getImgurl() != null) {
            adapterComment_img.setList(data.getImgurl());
        } else {
            adapterComment_img.setList(new ArrayList<>());
        }
        gridview.setAdapter(adapterComment_img);
        // The grid is tagged with its row position under the comment_gridview key so onItemClick
        // can tell which comment's images were tapped.
        gridview.setTag(R.id.comment_gridview, postion);
        gridview.setOnItemClickListener(this);
    }

    private MyGridView gridview;

    @Override
    protected int getItemType(int postion, Entity_Comment_Item itemData) {

        return 0;
    }

    @Override
    protected View getItemView(int ItemType, int position, LayoutInflater lif) {

        return lif.inflate(R.layout.layout_activity_comment_item, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Recomm:
                // The tag is the row position stored during binding, and the comment is looked up
                // in the current list by that position.
                int position = (int) v.getTag();
                Entity_Comment_Item data = getList().get(position);
                Entity_MyProgect.MyProject myProgect = getMyProject(data);
                Bundle bundle = new Bundle();
                // The target screen gets the comment wrapped as a project under the key
                // ProjectComment, with the isReCommon flag set to true.
                bundle.putSerializable("ProjectComment", myProgect);
                bundle.putBoolean("isReCommon", true);
                toNextPage("发表评论", bundle);
                break;
        }

    }

    private void toNextPage(String ActivityInfo, Bundle bundle) {
        AnimationUtil.MyAnimationType type = AnimationUtil.MyAnimationType.Breathe;
        // Starts the screen named by ActivityInfo with the breathe animation; context must be an
        // Activity, or the cast throws.
        ActivityUtil.StatrtActivity((Activity) context, ActivityInfo, bundle, type, false);
    }

    /**
     * Copies comment fields into a new project object. Member type "5" copies period, price,
     * labour-type and apply fields; any other type copies work area, execution price and type, and
     * skill. Ids, names, avatar, approval, text and time are copied for both.
     */
    private Entity_MyProgect.MyProject getMyProject(Entity_Comment_Item data) {
        // MyProject is an inner class, so an enclosing Entity_MyProgect instance is created only
        // to construct it.
        Entity_MyProgect.MyProject myProgect = new Entity_MyProgect().new MyProject();
        myProgect.id = data.getId();

        if ("5".equals(data.getMember_type())) {
            myProgect.period = data.getPeriod();
            myProgect.price_exp = data.getPrice_exp();
            myProgect.member_type_path = data.getMember_type_path();
            myProgect.labour_type_exp = data.getLabour_type_exp();//所需工种标签
            myProgect.setNeed_apply(data.getNeed_apply());
        } else {
            myProgect.work_area_exp = data.getWork_area_exp();
            myProgect.member_type_path = data.getMember_type_path();
            myProgect.execution_price_exp = data.getExecution_price_exp();
            myProgect.setExecution_type_exp(data.getExecution_type_exp());
            myProgect.skill_exp = data.getSkill_exp();
        }
        // The head picture fills both pic_url and head_pic, and the company name fills both
        // company_name and nickname.
        myProgect.pic_url = data.getHead_pic();
        myProgect.head_pic = data.getHead_pic();
        myProgect.company_name = data.getCompany_name();
        myProgect.nickname = data.getCompany_name();
        myProgect.setProject_number_exp(data.getProject_number_exp());
        myProgect.is_approve = data.getIs_approve();
        myProgect.is_assure = data.getIs_approve();
        myProgect.uid = data.getUid();
        myProgect.project_id = data.getProject_id();
        myProgect.id = data.getId();
        myProgect.name = data.getName();
        myProgect.is_show_type = data.getIs_show_type();
        myProgect.desc = data.getDesc();
        myProgect.create_time_exp = data.getCreate_time_exp();
        return myProgect;
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        // The exit button only closes the dialog; the bottom-button callback below does nothing.
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent is the grid that was tapped, and its tag holds the outer row position; position
        // is the image's index within that row's imgurl list.
        int posirion = (int) parent.getTag(R.id.comment_gridview);//ListView中item子项的标示，在KEY值

        // For example, tapping the second image of the fourth comment gives row 3 and position 1,
        // so the URL is imgurl.get(1) of list element 3.
        String url = list_data.get(posirion).getImgurl().get(position);
        MLog.d("url==" + url);
        // A registered OnImageClickListener handles the tap; without one, the image opens in this
        // adapter's popup.
        if(onImageClickListener!=null){
            onImageClickListener.onImageClick(url);
        }else {
            showImagePop(url);
        }
    }

    /**
     * Optional; when null, image taps fall back to showImagePop.
     */
    private OnImageClickListener onImageClickListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    protected PopWindowImage popWindowImage;

    private void showImagePop(String url) {
        //图片
        if (popWindowImage == null) {
            popWindowImage = new PopWindowImage(context, AppUtil.getRootView(activity));
        }
        popWindowImage.show();
        popWindowImage.setImgByUrl(url);
    }

    /**
     * Lets a host screen handle image taps itself instead of using the built-in popup.
     */
    public interface OnImageClickListener {
        void onImageClick(String url);
    }
}
