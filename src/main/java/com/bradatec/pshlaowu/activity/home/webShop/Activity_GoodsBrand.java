/*
 * Lists goods brands grouped under first-letter header rows, with a grid of recommended brands
 * above the list and a letter bar for jumping between groups. onBind builds the adapters and their
 * backing lists, DataInit reads the launch extras and sends the brand request, and onResponseOk
 * feeds the result into initRegionCity, which rebuilds the rows and re-applies any preselected
 * ids. In screening mode a tap toggles a row's check, and the confirm button posts the checked ids
 * over EventBus as a comma-separated string before closing. Searching sends the brand request
 * again with the typed keyword.
 */
package com.bradatec.pshlaowu.activity.home.webShop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_Brand;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_HeadViewGoodsBrand;
import com.bradatec.pshlaowu.base.activity.CommActivity;
import com.bradatec.pshlaowu.entity.home.Entity_Brand;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsBrand;
import com.bradatec.pshlaowu.eventbus.EventBus_Update;
import com.bradatec.pshlaowu.mRequest.webShop.Request_Brand;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.view.AlphaImageView;
import com.bradatec.pshlaowu.view.ExToaCircleBlank;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

// 商品品牌

public class Activity_GoodsBrand extends CommActivity implements AlphaImageView.OnTouchLetterChangeListenner, Adapter_Brand.OnItemClickListener, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Floating letter bubble shown while the finger moves over the letter bar; onStop hides it so
     * it does not stay on screen after the activity stops.
     */
    public ExToaCircleBlank exToa;
    @ViewInject(R.id.alphaImageView)
    public AlphaImageView alphaImageView;
    @ViewInject(R.id.listView)
    public ListView listView;
    @ViewInject(R.id.et_Search)
    public EditText etSearch;//搜索
    /**
     * Flattened rows for the list: a header row for each first letter, followed by the brand rows
     * under it. Selection, letter jumps, confirm and reset all read this list.
     */
    public List<Entity_Brand.RegionCity> listInfo;
    private List<Entity_GoodsBrand> listBrand;
    /**
     * Recommended brands shown in the grid header above the list.
     */
    private List<Entity_Brand.RegionCity> listBrandGrad;
    /**
     * First letters that already have a header row in the current rebuild; cleared at the start of
     * each initRegionCity.
     */
    protected List<String> py_FirstList = new ArrayList<>();
    private Adapter_Brand adapter;
    /**
     * Last search text submitted from the keyboard; it is null until the first search, so the
     * first request sends a null keyword.
     */
    private String keyword;
    private GridView gradview;
    private Adapter_HeadViewGoodsBrand adapterGrad;
    /**
     * True only when launched for brand screening; it shows the confirm/reset bar and lets taps
     * toggle checks.
     */
    private boolean isScreenBrand;//是否筛选
    /**
     * Comma-separated ids to pre-check, in the same format that confirm posts, e.g. "3,7".
     */
    private String brand_id;

    @ViewInject(R.id.ll_showButt)
    public LinearLayout ll_showButt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_brand;
    }

    /**
     * comments:
     *
     * @param activity  上一层Activity
     * @param isScreenBrand 是否筛选品牌
     */
    public static void openActivity(Activity activity, boolean isScreenBrand) {
        Intent intent = new Intent(activity, Activity_GoodsBrand.class);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        intent.putExtra("isScreenBrand", isScreenBrand);
        activity.startActivity(intent);
    }

    /**
     * comments:
     *
     * @param activity  上一层Activity
     * @param isScreenBrand 是否筛选品牌
     * @param brand_id 品牌id
     */
    public static void openActivity(Activity activity, boolean isScreenBrand,String brand_id) {
        Intent intent = new Intent(activity, Activity_GoodsBrand.class);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        intent.putExtra("isScreenBrand", isScreenBrand);
        intent.putExtra("brand_id", brand_id);
        activity.startActivity(intent);
    }

    /**
     * Puts no extras, so DataInit reads isScreenBrand as false and brand_id as null: a browse-only
     * list with no preselection.
     */
    public static void openActivity(Activity activity){
        Intent intent = new Intent(activity, Activity_GoodsBrand.class);
        ActivityUtil.setActivityAnimation(activity, AnimationUtil.MyAnimationType.Breathe);
        activity.startActivity(intent);
    }

    @Override
    protected void DataInit() {
        isScreenBrand=getIntent().getBooleanExtra("isScreenBrand",false);
        brand_id=getIntent().getStringExtra("brand_id");
        // The confirm and reset buttons appear only in screening mode.
        ll_showButt.setVisibility(isScreenBrand?View.VISIBLE:View.GONE);
        exToa = new ExToaCircleBlank(this);
        alphaImageView.setOnTouchLetterChangeListenner(this);
        //获取品牌接口
        SendRequest(new Request_Brand(null, "1",keyword));
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    protected void onBind() {
       // Header view holding the recommended-brand grid; it is added as a ListView header, so it
       // scrolls with the brand rows and takes list position 0.
       View view=View.inflate(this, R.layout.headview_goods_brand,null);
        gradview = (GridView) view.findViewById(R.id.gridView);
        // Creates listInfo and its adapter here; initRegionCity later fills these same instances,
        // so they must exist before the brand response is handled.
        listView.setAdapter(adapter = new Adapter_Brand(this, listInfo = new ArrayList<Entity_Brand.RegionCity>()));
listView.addHeaderView(view);
        // The adapter's checkbox is hidden unless the activity is in screening mode.
        adapter.setHindCBox(!isScreenBrand);
        adapter.setOnItemClickListener(this);
        gradview.setAdapter(adapterGrad = new Adapter_HeadViewGoodsBrand(this,listBrandGrad  = new ArrayList<Entity_Brand.RegionCity>()));
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        Response_Base response = new Response_Base(Responedata);
        // Only responses with type id 1114 (the brand request) are handled; the loading dialog is
        // dismissed after every response.
        switch (Responedata.getRequestTypeId()) {
            case 1114:
                if (response.getRequestState()) {//获取品牌接口成功响应
                    Entity_Brand data = response.getBrand();
                    initRegionCity(data);
                }
                break;
        }
        showAndDismissLoadDialog(false,null);
    }

    /**
     * Rebuilds listInfo from data.allcity. Each brand is marked type "1" with its picture shown,
     * and the first time a py_first value appears, a header row built from that letter is inserted
     * before the brand. For brands A1, A2 and B3 with letters A, A and B, the rows become [A
     * header, A1, A2, B header, B3]. A later brand whose letter was already seen gets no new
     * header and is appended where it falls. listBrandGrad is replaced only when recommendations
     * are present, and if data or allcity is null the previous rows stay.
     */
    private void initRegionCity(Entity_Brand data) {
        py_FirstList.clear();
        if(data!=null){
            if(data.getRecommend()!=null){
                listBrandGrad.clear();
                listBrandGrad.addAll(data.getRecommend());
                adapterGrad.notifyDataSetChanged();
            }
            if (data.allcity != null) {
                listInfo.clear();
                for (Entity_Brand.RegionCity regionCity : data.allcity) {//列表处理type为1
                    if (!py_FirstList.contains(regionCity.py_first)) {
                        py_FirstList.add(regionCity.py_first);
                        listInfo.add(new Entity_Brand().new RegionCity(regionCity.py_first, "0", false));//分类
                        regionCity.type = "1";
                        regionCity.isShowPic = true;//显示图片
                        listInfo.add(regionCity);//城市条目
                    } else {
                        regionCity.type = "1";
                        regionCity.isShowPic = true;//显示图片
                        listInfo.add(regionCity);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

        //处理选中数据
        if(!TextUtils.isEmpty(brand_id)){
            String[] brand = brand_id.split(",");
            for (int i = 0; i < brand.length; i++) {
                int temp=-1;
                for(int index=0;index<listInfo.size();index++){
                  if(index==temp){
                      listInfo.get(index).isCheck=true;
                  }
                  if(brand[i].equals(listInfo.get(index).gb_id)){
                      listInfo.get(index).isCheck=true;
                      temp=index;
                  }
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        showAndDismissLoadDialog(false,null);
        MLog.e(Responedata.getErrorMsg());
        Toa(Responedata.getErrorMsg());
    }

    @Override
    public void onRigthCLick(int rightTag, View view) {
        finish();
    }

    /**
     * 实现OnTouchLetterChangeListenner的onTouchLetterChange函数
     */
    @Override
    public void onTouchLetterChange(MotionEvent event, String s) {
        // The bubble is skipped for the "MoveConfine" marker and for the empty string; the
        // scrolling below still runs for any value.
        if (!s.equals("MoveConfine") && !s.equals("")) {
            exToa.exToa(s, 800);
        }
        // Scrolls to the row whose gb_name_zc equals the touched letter; the loop does not stop
        // early, so if several rows match, the last one wins.
        for (int i = 0; i < listInfo.size(); i++) {
            if (s.equals(listInfo.get(i).gb_name_zc)) {
                listView.setSelection(i);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        exToa.Exhide();
    }

    /**
     * item 点击
     *
     * @param view
     * @param data
     */
    @Override
    public void onItemClick(View view, Entity_Brand.RegionCity data) {
        // Taps change state only in screening mode; in browse mode they do nothing here.
        if(isScreenBrand){
            data.isCheck=!data.isCheck;
            adapter.notifyDataSetChanged();
        }
    }

    @ClickEvent({R.id.confirm,R.id.reset})
    public void onBtnClick(View view){
        StringBuilder stringBuilder=new StringBuilder();
        switch (view.getId()){
            //确认
            case R.id.confirm:
                // Joins the checked gb_ids with commas and then drops the trailing comma: checked
                // ids 3 and 7 build "3,7," and become "3,7". If nothing is checked, an empty
                // string is posted.
                for (Entity_Brand.RegionCity data :listInfo ){
                    if(data.isCheck){
                        stringBuilder.append(data.gb_id+",");
                    }
                }
                if(stringBuilder.length()>0){
                    stringBuilder.setLength(stringBuilder.length()-1);
                }
                EventBus.getDefault().post(new EventBus_Update(EventBus_Update.Tag.UpdateGoods).setData(stringBuilder.toString()));
                finish();
                break;
            //重置筛选
            case R.id.reset:
                // Reset clears the check on every row but keeps the screen open and posts nothing.
                for (Entity_Brand.RegionCity data :listInfo ){
                    data.isCheck=false;
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_ACTION_NONE triggers the search as well as IME_ACTION_SEARCH; the method returns
        // true in every case, consuming the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NONE) {
            AppUtil.hideSofeInputMethod(this, (EditText) v);
            // The trimmed text is stored in keyword so that a later onClick search repeats it.
            keyword = v.getText().toString().trim();
            showAndDismissLoadDialog(true,null);
            SendRequest(new Request_Brand(null, "1",keyword));
        }
        return true;
    }
    // 点击搜索
    @Override
    public void onClick(View v) {
        // Resends the request with the stored keyword, not the field's current text, so text that
        // was typed but never submitted is ignored.
        showAndDismissLoadDialog(true,null);
        SendRequest(new Request_Brand(null, "1",keyword));
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }
}
