/*
 * Lets a user post, edit or reply to a comment on a project, with a good, middle or bad choice,
 * three star scores, text and up to five pictures. DataInit reads the project and the mode flags
 * from the intent extras, fills the header and prefills a matching earlier comment, and onBind
 * then hands the picture list to the grid adapter. Tapping the trailing "-1" grid slot opens the
 * gallery. The cropped picture returns to onActivityResult and is uploaded, and the upload
 * response (type 1005) stores the server id on that slot. Submitting builds a comment request from
 * the ratings, the text and the slot ids; its response (type 1058) shows a dialog whose confirm
 * closes the screen and posts a refresh event.
 */
package com.bradatec.pshlaowu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.activity.publicProjectManager.Activity_Edit_Project;
import com.bradatec.pshlaowu.activity.userCenter.BaseActvityForUpload;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information_AddCase;
import com.bradatec.pshlaowu.comm.user.UserComm;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.publicProjectManager.Entity_MyProgect;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_DoProjectComment;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.DisplayUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.dataUtil.JudgeUtil;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.other.temp.MessageCountUtil;
import com.bradatec.pshlaowu.utils.other.temp.TopBarUtil;
import com.bradatec.pshlaowu.view.TopBar;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own top-bar, grid click, grid long-click and dialog callback, so dialogs are
 * told apart by their tag: an Integer 4 for the success notice and a Bundle for a picture
 * deletion.
 */
public class Activity_Add_Comment extends BaseActvityForUpload implements TopBar.onTopBarEvent, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,BaseDialog.ExDialogCallBack {
    //    是否回复
    private boolean isReCommon = false;
    @ViewInject(R.id.add_comment_topBar)
    public TopBar add_comment_topBar;  //顶部详情
    @ViewInject(R.id.pic)
    public ImageView pic;              //头像
    @ViewInject(R.id.is_assure)
    public TextView is_assure;        //是否服务商 / 经纪人
    @ViewInject(R.id.company_name)
    public TextView company_name;    //服务商公司名称 / 经纪人姓名
    @ViewInject(R.id.date)
    public TextView date;             //创建年限 / 工作区域
    @ViewInject(R.id.is_approve)
    public TextView is_approve;       //是否认证

    //        保证金 / 工资
    @ViewInject(R.id.price)
    public TextView price;

    //名称
    @ViewInject(R.id.pic_desc)
    public TextView pic_desc;

    //项目等级
    @ViewInject(R.id.grade_tv)
    public TextView grade_tv;

    @ViewInject(R.id.demand4)
    public TextView demand4;
    @ViewInject(R.id.demand3)
    public TextView demand3;
    @ViewInject(R.id.demand2)
    public TextView demand2;
    @ViewInject(R.id.demand1)
    public TextView demand1;
    @ViewInject(R.id.demand)
    public TextView demand;
    //人员配置
    @ViewInject(R.id.personnel_allocation)
    public TextView personnel_allocation;
    //评论
    @ViewInject(R.id.activity_comment_good_radiobutton)
    public RadioButton activity_comment_good_radiobutton;
    @ViewInject(R.id.activity_comment_center_radiobutton)
    public RadioButton activity_comment_center_radiobutton;
    @ViewInject(R.id.activity_comment_bad_radiobutton)
    public RadioButton activity_comment_bad_radiobutton;

    @ViewInject(R.id.tv_gradeTitle)
    public TextView tv_gradeTitle;

    @ViewInject(R.id.desc)
    public EditText desc;      //评论内容
    @ViewInject(R.id.fragment_gridView)
    public GridView gridView;  //图片

    protected Adapter_Company_Information_AddCase adapter;
    /**
     * Backing list of the picture grid: picUrl "-1" marks the add slot, "3" marks a prefilled or
     * uploading picture, and each item's id is the server picture id sent on submit.
     */
    protected List<AddCaseItem> listInfo;
    @ViewInject(R.id.plan_score)
    public RatingBar plan_score;    //计划完成度
    @ViewInject(R.id.plan_scoreText)
    public TextView   plan_scoreText;    //计划完成度
    @ViewInject(R.id.degree_score)
    public RatingBar degree_score;  //工程款/工钱
    @ViewInject(R.id.degree_scoreText)
    public TextView   degree_scoreText;  //工程款/工钱
    @ViewInject(R.id.quality_score)
    public RatingBar quality_score; //质量
    @ViewInject(R.id.comment_time)
    public TextView comment_time; //评价时间
    @ViewInject(R.id.comment_content)
    public TextView comment_content;  //评价内容
    @ViewInject(R.id.showCommItem)
    public LinearLayout showCommItem;


    /**
     * Shares its view id with submit_btn; click() reassigns it from the tapped view, and both
     * response handlers use it to re-enable the button.
     */
    @ViewInject(R.id.submit_btn)
    private TextView submit;


    //点击的index
    protected int index;
    /**
     * Grid slot that the gallery result, its upload and the upload response all write into; it is
     * set only when the add slot is tapped.
     */
    protected int position;

    @ViewInject(R.id.submit_btn)
    public TextView submit_btn;

    /**
     * imageView and picRoot come from the last tapped grid cell, and onActivityResult ignores a
     * result while either is still null.
     */
    protected ImageView imageView;

    protected LinearLayout picRoot;
    protected List<RadioButton> radioButtons;
    /**
     * True when the project's member_type is "5"; it decides the header fields, the rating labels
     * and which score fields the request carries.
     */
    protected boolean isBusiness;

    /**
     * 项目详情
     */
    protected Entity_MyProgect.MyProject data;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_add_comment;
    }

    /**
     * When it is not "0", it selects which entry of data.comment_list is prefilled for editing.
     */
    private String is_button;
    /**
     * Id of the prefilled comment, sent as the request id; it stays null when no entry matched.
     */
    private String id;
    private String parent_id;
    private String is_value;
    private String is_show_type;

    @Override
    protected void DataInit() {
        TopBarUtil.alterMessNum(add_comment_topBar);
        // Without a logged-in user nothing is read, so listInfo and radioButtons stay null.
        if (!UserComm.IsOnLine()) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isReCommon = bundle.getBoolean("isReCommon");
            is_button = bundle.getString("is_button");
            showCommItem.setVisibility(isReCommon ? View.VISIBLE : View.GONE);
            is_value = bundle.getString("is_value");
            is_show_type = bundle.getString("is_show_type");
            parent_id = bundle.getString("parent_id");
            // The "ProjectComment" extra must be present, because member_type is read from it with
            // no null check.
            data = (Entity_MyProgect.MyProject) bundle.getSerializable("ProjectComment");
            isBusiness = "5".equals(data.member_type);
            if (!isBusiness) {
                plan_scoreText.setText("管        理");
                degree_scoreText.setText("劳务付款");
            } else {
                tv_gradeTitle.setText("劳务评分");
            }
            // In reply mode the parent id and show type come from the project entry itself and
            // overwrite the values read from the extras.
            if (isReCommon) {
                parent_id = data.id;
                is_show_type = data.is_show_type;
            }

            if (isReCommon) {
                comment_content.setText(data.desc);
                comment_time.setText(data.create_time_exp);
            }

            listInfo = new ArrayList<>();
            // Prefill takes the first comment whose is_button equals the extra. Its imgurl and
            // pic_id_exp lists are paired by index, so each shown picture keeps its server id for
            // resubmission.
            if (!"0".equals(is_button) && data.comment_list != null && data.comment_list.size() > 0) {
                for (int index = 0; index < data.comment_list.size(); index++) {
                    if (data.comment_list.get(index).getIs_button().equals(is_button)) {
                        id = data.comment_list.get(index).getId();
                        desc.setText(data.comment_list.get(index).getDesc());
//                        引用的图片
                        for (int in = 0; in < data.comment_list.get(index).getImgurl().size(); in++) {
                            listInfo.add(new AddCaseItem("3", data.comment_list.get(index).getPic_id_exp().get(in), data.comment_list.get(index).getImgurl().get(in)));
                        }
                        break;
                    }
                }
            }

            // The add slot always goes after any prefilled pictures.
            listInfo.add(new AddCaseItem("-1"));
            radioButtons = new ArrayList<>();
            radioButtons.add(activity_comment_good_radiobutton);
            radioButtons.add(activity_comment_center_radiobutton);
            radioButtons.add(activity_comment_bad_radiobutton);
            dataInit();
            initTopData();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        TopBarUtil.getInstence().sendMessageCount(this, add_comment_topBar, null);
    }

    private void initTopData() {
        if (isBusiness) {
            is_assure.setVisibility(View.VISIBLE);
            is_assure.setText(data.member_type_path);
            company_name.setText(data.company_name);

            //      头像

            AppUtil.setImgByUrl(pic, data.pic_url);

            //        创建年限
            date.setText(data.period);


        } else {
            company_name.setText(data.nickname);
            AppUtil.setImgByUrl(pic, data.head_pic);
            date.setText(data.work_area_exp);
            pic_desc.setVisibility(View.GONE);
            is_assure.setVisibility(View.VISIBLE);
            is_assure.setText(data.member_type_path);
            desc.setHint("请写下对" + data.member_type_path + "的评价吧，对他人帮助很大哦");

        }
        if (isReCommon) {
            desc.setHint("请输入你要回复的内容");
        }

        /**
         * 服务商等信息初始化
         */
        grade_tv.setText(data.getProject_number_exp());

        // 需求
        String[] demandData = new String[]{};

        // Non-business entries take the demand words from the skill text; business entries take
        // them from labour_type_exp, which may be null and then leaves the array empty.
        if (!isBusiness) {
            price.setText(data.execution_price_exp);
            personnel_allocation.setText(data.getExecution_type_exp());
//            技术名称
            demandData = data.getSkill_exp().split(",");
        } else {
            price.setText(data.price_exp);

//            工种名称
            if (data.labour_type_exp != null) {
                demandData = data.labour_type_exp.split(",");
            }


            //        人员配置
            personnel_allocation.setText(data.getNeed_apply());

        }

//        是否认证
        if ("1".equals(data.is_approve)) {
            is_approve.setVisibility(View.VISIBLE);
        } else {
            is_approve.setVisibility(View.GONE);
        }
        pic_desc.setText(data.name);

        //需求工程
        List<TextView> demandText = new ArrayList<>();
        demandText.add(demand);
        demandText.add(demand1);
        demandText.add(demand2);
        demandText.add(demand3);
        demandText.add(demand4);
        // All five labels are cleared first so that text from an earlier, longer list cannot
        // remain.
        for (int i = 0; i < demandText.size(); i++) {
            demandText.get(i).setText("");
        }

        // At most five values are shown. For example, "A,B" puts "A" in demand and "B" in demand1,
        // and the other three end up blank.
        for (int i = 0; i < demandData.length; i++) {
            if (i >= demandText.size()) {
                break;
            }
            demandText.get(i).setText(demandData[i]);
        }

        for (TextView info : demandText) {
            if ("".equals(info.getText().toString().trim())) {
                // INVISIBLE rather than GONE keeps the label's place in the row.
                info.setVisibility(View.INVISIBLE);
            } else {
                info.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * Splits the screen width, less 24dp, into five equal columns. For example, on a 1080px screen
     * where 24dp is 72px, each column is 1008 / 5 = 201px and the grid is 1005px wide.
     */
    private void dataInit() {
        int cloumSize;    //列的宽度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth() - DisplayUtil.dip2px(this, 24);
        cloumSize = width / 5;
        gridView.setColumnWidth(cloumSize);
        gridView.setNumColumns(5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cloumSize * 5, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
    }

    @Override
    protected void onBind() {
        add_comment_topBar.setTopBarEvent(this);
        // listInfo must already be built by DataInit, because the adapter is given that list and
        // shares it.
        adapter = new Adapter_Company_Information_AddCase(this, listInfo);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        activity_comment_good_radiobutton.setChecked(true);
        // index 1 matches the checked good button, so leaving the choice unchanged sends
        // comment_type "1".
        index = 1;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (data == null || picRoot == null || imageView == null) {
                    return;
                }
                Bitmap photo;
                File file;
                // The cropped picture is either already saved at FileUtil.fileName or arrives as a
                // bitmap in the "data" extra, which is then written to a file.
                if (FileUtil.IsCorpSaveLocation()) {
                    file = FileUtil.fileName;
                } else {
                    photo = (Bitmap) data.getExtras().getParcelable("data");
                    file = FileUtil.saveCropPic(photo);
                }
                if (file != null && file.exists()) {
                    // Marking the slot "3" turns it from the add slot into a picture slot; the
                    // loading dialog stays up until a response dismisses it.
                    listInfo.get(position).picUrl = "3";
                    adapter.notifyDataSetChanged();
                    showAndDismissLoadDialog(true, "上传图片中...");
                    SendRequest(new Request_uploadPic(file));
                } else {
                    // With no file, the slot reverts to the add slot and nothing is uploaded.
                    listInfo.get(position).picUrl = "-1";
                    adapter.notifyDataSetChanged();
                    showAndDismissLoadDialog(false, "上传失败");
                    Toa("您未选择图片");
                }

                break;
        }
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The button is re-enabled for every response type, not only for the comment request.
        if (submit != null) {
            submit.setEnabled(true);
        }
        Response_Base response = new Response_Base(Responedata);
        switch (Responedata.getRequestTypeId()) {
            case 1005:  //图片上传
                if (response.getRequestState()) {
                    Entity_LoadPicInfo data = response.getUserloadPicInfo();
                    if (data != null && data.id != null) {
                        // This append is not what gets sent, because save() rebuilds the builder
                        // from the ids on listInfo.
                        stringBuilder.append(data.id + ",");
                    }
                    // Without upload info, the item keeps its current path and id.
                    if (data != null) {
                        listInfo.get(position).pic_url = data.getPath();
                        listInfo.get(position).id = data.getId();
                    }
                    adapter.notifyDataSetChanged();
                    if (gridView != null) {
                        // After 500 ms a fresh add slot is appended only while the list has fewer
                        // than five items. Four pictures therefore get a fifth add slot, but a
                        // fifth uploaded picture does not.
                        gridView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (listInfo.size() < 5) {
                                    listInfo.add(new AddCaseItem("-1"));
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }, 500);
                    }
                } else {
                    // On a failed upload the slot reverts to the add slot so it can be tapped
                    // again.
                    listInfo.get(position).picUrl = "-1";
                    adapter.notifyDataSetChanged();
                    SimpleDialog.ShowDialogOne(this, response.getErrMsg());
                }
                // The temporary crop file is deleted after every upload result, whether it
                // succeeded or failed.
                try {
                    MLog.d(FileUtil.deleteFile(FileUtil.fileName) + "");
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                break;
//            工人评价商家  老板评论工人
            case 1058:
                if (response.getRequestState()) {
                    // The success dialog has tag 4, and its cancel and exit buttons are hidden, so
                    // confirming is the way out and leads to finish() in OnBottomBtnClick.
                    SimpleDialog resultDialog = new SimpleDialog(this);
                    resultDialog.setCancleBtnVisibity(false);
                    resultDialog.setContextTex("                       评论成功!").setRightBtnStr("确定");
                    resultDialog.setDialog_Tag(4);
                    resultDialog.setTopVisibility(false).setExitBtnVisibility(false).setCallBack(this).show();
                } else {
                    SimpleDialog.ShowDialogOne(this, response.getErrMsg());
                }
                break;


        }
        // The loading dialog is dismissed whatever the response type.
        showAndDismissLoadDialog(false, "");
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        if (submit != null) {
            submit.setEnabled(true);
        }
        MLog.e("" + Responedata.getDataByString());
        switch (Responedata.getRequestTypeId()) {
            case 1005:  //图片上传
                // An upload error also reverts the slot to the add slot and deletes the temporary
                // file.
                listInfo.get(position).picUrl = "-1";
                adapter.notifyDataSetChanged();
                try {
                    MLog.d(FileUtil.deleteFile(FileUtil.fileName) + "");
                } catch (IOException e) {
                    MLog.e(Activity_Edit_Project.class.getSimpleName() + " ====" + e.getMessage());
                }
                break;
        }
        showAndDismissLoadDialog(false, "");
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
        new MessageCountUtil(this, add_comment_topBar).OnTopBarRightClick(v);
    }

    @ClickEvent({R.id.submit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                submit = (TextView) v;
                // Disabling the button blocks repeated submissions until a response or the
                // empty-text check enables it again.
                submit.setEnabled(false);
                save();
                break;

        }
    }

    public StringBuilder stringBuilder = new StringBuilder();

    private void save() {
        if (!UserComm.IsOnLine()) {
            return;
        }

        // An empty comment text is rejected before anything is sent; the button takes taps again.
        if (JudgeUtil.checkNull(desc) == null) {
            submit.setEnabled(true);
            Toa("请输入评价");
            return;
        }

        Request_DoProjectComment request = new Request_DoProjectComment();


        request.to_uid = data.uid;

        request.id = id;
        request.project_id = data.project_id;
        // The "is_value" extra travels as is_edit, and apply_id is the project entry's own id.
        request.is_edit = is_value;
        request.apply_id = data.id;
        request.parent_id = parent_id;
        request.is_show_type = is_show_type;
        request.desc = desc.getText().toString().trim();
        request.comment_type = "" + index;
        // Both branches read the same two rating bars. Business entries send them as plan and
        // degree scores; the others send them as manage and labour scores, matching the labels set
        // in DataInit. A rating of 3.5 is sent as "3.5".
        if (isBusiness) {
            request.plan_score = "" + plan_score.getRating();
            request.degree_score = "" + degree_score.getRating();
        } else {
            request.manage_score = "" + plan_score.getRating();
            request.labour_score = "" + degree_score.getRating();
        }
        request.quality_score = "" + quality_score.getRating();


//        添加图片ID
        stringBuilder.setLength(0);
        for (AddCaseItem item : listInfo) {
            stringBuilder.append(item.id + ",");
        }

        String pic_id = stringBuilder.toString();
        if (pic_id.length() > 0) {
            // All trailing commas are stripped, not just one; for example, "12,13," becomes
            // "12,13".
            while (pic_id.endsWith(",")) {
                pic_id = pic_id.substring(0, pic_id.length() - 1);
            }
        }


        request.pic_id = pic_id;


        MLog.d("pic_id==" + pic_id);
        SendRequest(request);
    }


    /**
     * Checks only the button at the given position and unchecks the others, mapping positions 0, 1
     * and 2 to comment_type 1, 2 and 3; for example, bad calls it with 2, so index becomes 3.
     */
    private void setRadioButtonCheck(int position) {
        for (int i = 0; i < radioButtons.size(); i++) {
            if (position == i) {
                index = position + 1;
                if (radioButtons.get(i) != null) {
                    radioButtons.get(i).setChecked(true);
                }
            } else if (radioButtons.get(i) != null) {
                radioButtons.get(i).setChecked(false);
            }
        }
    }

    @ClickEvent({R.id.activity_comment_good_radiobutton, R.id.activity_comment_center_radiobutton, R.id.activity_comment_bad_radiobutton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_comment_bad_radiobutton:
                setRadioButtonCheck(2);
                break;
            case R.id.activity_comment_center_radiobutton:
                setRadioButtonCheck(1);
                break;
            case R.id.activity_comment_good_radiobutton:
                setRadioButtonCheck(0);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        imageView = (ImageView) view.findViewById(R.id.pic);
        picRoot = (LinearLayout) view.findViewById(R.id.picRoot);
        // Only the add slot opens the gallery; taps on picture slots do nothing.
        if ("-1".equals(listInfo.get(position).picUrl)) {
            // 选图后裁剪结果以请求码 100 返回
            FileUtil.choseHeadImageFromGallery(this, 239);
            this.position = position;
        }
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.fragment_gridView:
                // A long press on any slot whose picUrl is not "1" asks for confirmation, and the
                // dialog's Bundle tag carries that slot position with type 0.
                if (!"1".equals(listInfo.get(position).picUrl)) {
                    SimpleDialog simpleDialog = new SimpleDialog(this);
                    simpleDialog.setContextTex("您确认要删除吗?").setTopVisibility(false).setCallBack(this).show();
                    Bundle bundle = new Bundle();
                    switch (parent.getId()) {
                        case R.id.fragment_gridView:
                            bundle.putInt("type", 0);
                            bundle.putInt("position", position);
                            simpleDialog.setDialog_Tag(bundle);
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }


    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        dialog.dismiss();
        // The instanceof check comes before unboxing, because deletion dialogs carry a Bundle tag
        // instead of an Integer.
        if (dialog.getDialog_Tag() != null && dialog.getDialog_Tag() instanceof Integer && 4 == (int) dialog.getDialog_Tag()) {
            //评论或回复成功后
            finish();
            EventBus.getDefault().post(new EventUpdate("Reflash"));
        } else {
            Bundle bundle = (Bundle) dialog.getDialog_Tag();
            if (bundle == null) {
                return;
            }
            // The deletion runs only for bottom button 2; any other button just dismisses the
            // dialog.
            switch (postion) {
                case 2:
                    int index = bundle.getInt("position");
                    int type = bundle.getInt("type");
                    if (type == 0) {
                        // Drops the entry at the same index from the comma list. For example,
                        // "12,13,14," with position 1 becomes "12,14,".
                        String[] datas = stringBuilder.toString().split(",");
                        List<String> dataList = new ArrayList<>();
                        for (int i = 0; i < datas.length; i++) {
                            if (index != i) {
                                dataList.add(datas[i]);
                            }
                        }
                        stringBuilder.setLength(0);
                        for (String key : dataList) {
                            stringBuilder.append(key + ",");
                        }

                        listInfo.remove(index);
                        // An add slot is appended again when the list is empty, or when its last
                        // item is not already an add slot and the list is under five. Deleting one
                        // of five pictures therefore leaves four pictures plus an add slot.
                        if ((listInfo.isEmpty() || !listInfo.get(listInfo.size() - 1).picUrl.equals("-1")) && listInfo.size() < 5) {
                            listInfo.add(new AddCaseItem("-1"));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public int getBottomKeyLayoutId() {
        return R.id.Activity_bottomKeyBroad;
    }
}
