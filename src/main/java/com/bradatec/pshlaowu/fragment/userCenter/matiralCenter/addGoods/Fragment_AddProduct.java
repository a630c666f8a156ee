/*
 * Creates or edits one goods listing: it collects name, category, brand, attributes, shipping
 * address, free-shipping and invoice flags, a main picture and two picture grids, then sends
 * everything in one Request_AddGoods, either as a draft or as a submission. On bind it either
 * loads an existing item by the id its parent returns, or requests a new id. Selections made in
 * other fragments arrive through onEvent codes, which set the matching id field and label. Picture
 * uploads go through gallery event 239 and then response 1005, and the shared uploadMainPic and
 * position fields tell both steps which slot to fill.
 */
package com.bradatec.pshlaowu.fragment.userCenter.matiralCenter.addGoods;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.adpter.other.Adapter_Company_Information_AddCase;
import com.bradatec.pshlaowu.adpter.other.Adapter_UploadPic;
import com.bradatec.pshlaowu.adpter.webShop.Adapter_GoodsAttr;
import com.bradatec.pshlaowu.base.activity.CommFragmentActivity;
import com.bradatec.pshlaowu.base.baseExpand.BindBaseFragment;
import com.bradatec.pshlaowu.databinding.FragmentAddProductBinding;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.dialog.comm.BaseDialog;
import com.bradatec.pshlaowu.entity.home.Entity_Brand;
import com.bradatec.pshlaowu.entity.home.Entity_RegionCity;
import com.bradatec.pshlaowu.entity.other.AddCaseItem;
import com.bradatec.pshlaowu.entity.other.Entity_Address;
import com.bradatec.pshlaowu.entity.other.Entity_ProductType;
import com.bradatec.pshlaowu.entity.userEntity.Entity_LoadPicInfo;
import com.bradatec.pshlaowu.entity.webShop.Entity_AddGoodsAttr;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsAreaList;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsInfo;
import com.bradatec.pshlaowu.entity.webShop.Entity_ShopVerson;
import com.bradatec.pshlaowu.eventbus.EventUpdate;
import com.bradatec.pshlaowu.mRequest.userRequest.Request_uploadPic;
import com.bradatec.pshlaowu.mRequest.webShop.Request_AddGoods;
import com.bradatec.pshlaowu.mRequest.webShop.Request_GetGoodsId;
import com.bradatec.pshlaowu.mRequest.webShop.Request_GoodsInfo;
import com.bradatec.pshlaowu.mRequest.webShop.Request_ShopVersion;
import com.bradatec.pshlaowu.mResponse.commResponse.Response_Base;
import com.bradatec.pshlaowu.popwind.PopCancleOrder;
import com.bradatec.pshlaowu.popwind.PopWindowForChooseImg;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ClickEvent;
import com.bradatec.pshlaowu.utils.annotationUtil.Annotation.ViewInject;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.app.MLog;
import com.bradatec.pshlaowu.utils.diskUtil.FileUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.zcw.togglebutton.ToggleButton;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for grid and list taps, long presses on grid cells and on the main
 * picture, the delete-confirm dialog and the free-shipping toggle.
 */
public class Fragment_AddProduct extends BindBaseFragment<FragmentAddProductBinding> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnLongClickListener, BaseDialog.ExDialogCallBack, PopCancleOrder.OnItemClickListener, ToggleButton.OnToggleChanged, PopWindowForChooseImg.ChooseImgCallBack {


    @ViewInject(R.id.listViewGoodsAttr)
    public ListView listViewGoodsAttr;

    @ViewInject(R.id.ll_addProductPic)
    public LinearLayout ll_addProductPic;


    @ViewInject(R.id.tv_Number)
    public TextView tv_Number;

    @ViewInject(R.id.tv_brand)
    public TextView tv_brand;

    @ViewInject(R.id.tv_cityName)
    public TextView tv_cityName;


    @ViewInject(R.id.gridView)
    public GridView gridView;

    @ViewInject(R.id.gridViewPic)
    public GridView gridViewPic;

    @ViewInject(R.id.iv_addPic)
    public ImageView iv_addPic;


    @ViewInject(R.id.et_goods_name)
    public EditText et_goods_name;

    private PopCancleOrder popWind;


    /**
     * Index of the row last tapped in any of the three lists. The upload paths read it later, so
     * it must still point at the tapped cell when the upload reply arrives.
     */
    private int position;
    /**
     * Upload target: 1 is the main picture, 2 is gridView/listInfo and 3 is
     * gridViewPic/listInfoPic. It is set before the gallery opens and read both by event 239 and
     * by response 1005.
     */
    private int uploadMainPic;
    private Adapter_UploadPic adapter;

    private Adapter_Company_Information_AddCase adapterPic;
    /**
     * Views of the grid cell last tapped, set in onItemClick. uploadPicMap does nothing while they
     * are still null.
     */
    private ImageView imageView;
    private LinearLayout picRoot;
    private Adapter_GoodsAttr adapterAttr;
    private List<Entity_AddGoodsAttr.Datalist> listAttr;

    // 商品类型
    private String gc_id;

    // 商品属性
    private String gcn_id;

    // 品牌
    private String gb_id;

    // 主图
    private String index_img;

    // 是否开票
    public String is_bill;

    // 是否免运费
    private String is_free;

    // 运费模板id
    private String gf_id;

    // id
    private String id;


    /**
     * Front pictures shown in gridView and sent as front_img. The last element is always the "add"
     * placeholder.
     */
    private List<AddCaseItem> listInfo;
    /**
     * Goods pictures shown in gridViewPic and sent as goods_img, with the same trailing
     * placeholder rule as listInfo.
     */
    private ArrayList<AddCaseItem> listInfoPic;
    private List<Entity_ShopVerson.GoodsFreight> listFree;
    private PopWindowForChooseImg popWindowImg;


    protected Entity_Address address;

    private int provinceIndex = -1;

    private int cityIndex = -1;
    /**
     * Sent unchanged in the add request, so they stay empty strings until event 266 arrives or an
     * existing item is loaded.
     */
    private String province_id = "";
    private String city_id = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_product;
    }

    @Override
    public void bind() {
        // All three lists are created here, so every handler below depends on bind having run
        // first.
        adapter = new Adapter_UploadPic(getActivity(), listInfo = new ArrayList<>());
        gridView.setAdapter(adapter);
        gridViewPic.setAdapter(adapterPic = new Adapter_Company_Information_AddCase(getActivity(), listInfoPic = new ArrayList<>()));

        gridView.setOnItemClickListener(this);
        gridViewPic.setOnItemClickListener(this);

        gridView.setOnItemLongClickListener(this);
        gridViewPic.setOnItemLongClickListener(this);

        listViewGoodsAttr.setAdapter(adapterAttr = new Adapter_GoodsAttr(getActivity(), listAttr = new ArrayList<Entity_AddGoodsAttr.Datalist>()));
        listViewGoodsAttr.setOnItemClickListener(this);


        // Each grid starts with a single placeholder cell, which getIds skips when building the id
        // string.
        listInfo.add(new AddCaseItem("1", "", ""));
        adapter.notifyDataSetChanged();


        listInfoPic.add(new AddCaseItem("1", "", ""));
        adapterPic.notifyDataSetChanged();

        iv_addPic.setOnLongClickListener(this);

        // Whatever the parent returns for code 348 is cast to String. A non-null value means an
        // existing item is edited; null means a new item.
        Object object = SendPrent(348);
        String id = (String) object;
        MLog.e("获取商品详情信息id = " + id);
        if (id != null) {
            sendGoodsInfoRequest(id);
        } else {
            sendGetGoodsId();
        }

        // The invoice toggle only updates is_bill. The free-shipping toggle is handled by
        // onToggle, which also shows or hides the fee-template row.
        B.tbIsFree.setOnToggleChanged(this);

        B.tbKp.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean b) {
                is_bill = b ? "1" : "0";
            }
        });
    }

    /**
     * Used only when no id was passed in. Response 1170 stores the returned string in both id and
     * gcn_id.
     */
    private void sendGetGoodsId() {
        Request_GetGoodsId goodsId = new Request_GetGoodsId();
        SendRequest(goodsId);
    }

    @ClickEvent({R.id.addBrand, R.id.ll_addAddress, R.id.ll_addProductPic, R.id.tv_Province, R.id.tv_City, R.id.tv_chooseMuyang, R.id.ll_chooseType, R.id.tv_cancle, R.id.tv_Submit, R.id.tv_confirm, R.id.tv_chooseSendArea})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // 存为草稿
                sendAddProductReq("0");
                break;
            case R.id.tv_Submit:
                // 提交保存
                sendAddProductReq("1");
                break;
            case R.id.tv_Province:
                // The province and city labels both open the "选择城市" fragment. They differ only in
                // the mode string sent with code 269, and the current address is passed along when
                // one exists.
                SendPrent(269);
                SendBrotherFragment("选择城市", 245, true);
                SendBrotherFragment("选择城市", 269, "province");
                if (address != null) {
                    SendBrotherFragment("选择城市", 270, address);
                }
                break;
            case R.id.tv_City:
                SendPrent(269);
                SendBrotherFragment("选择城市", 245, true);
                if (address != null) {
                    SendBrotherFragment("选择城市", 270, address);
                }
                SendBrotherFragment("选择城市", 269, "city");
                break;
            case R.id.ll_addProductPic:
                // Flag 1 makes event 239 call uploadPicMapOne, and makes response 1005 store the
                // id in index_img instead of in a grid cell.
                uploadMainPic = 1;
                FileUtil.choseHeadImageFromGallery(getActivity(), 239);
                break;
            case R.id.addBrand:
                getFragActivity().PushFragmentStack("选择品牌");
                break;
            case R.id.ll_chooseType:
                getFragActivity().PushFragmentStack("选择类目");
                // The category picker gets code 320 with a null payload. The chosen category comes
                // back as event 345.
                SendBrotherFragment("选择类目", 320, null);
                break;
            case R.id.ll_addAddress:
                getFragActivity().PushFragmentStack("选择产地");
                break;
            case R.id.tv_chooseMuyang:
                getFragActivity().PushFragmentStack("选择运费模板");
                SendBrotherFragment("选择运费模板", 320, true);
                break;
            case R.id.tv_chooseSendArea:
                getFragActivity().PushFragmentStack("我的地址");
                if (address != null) {
                    // The label has the form "Province-City", as written by event 266 and by
                    // initGoodsInfo. For example "Hebei-Baoding" splits into the province "Hebei"
                    // and the city "Baoding", which overwrite the names in address before it is
                    // passed on.
                    String addressStr = B.tvChooseSendArea.getText().toString().trim();
                    if (!TextUtils.isEmpty(addressStr)) {
                        address.setProvince_name(addressStr.split("-", -1)[0]);
                        address.setCity_name(addressStr.split("-", -1)[1]);
                    }
                    SendBrotherFragment("我的地址", 270, address);
                } else {
                    SendBrotherFragment("我的地址", 240, null);
                }
                SendBrotherFragment("我的地址", 364, "发货地");

                break;

            case R.id.tv_confirm:

                // Attributes depend on the category, so the attribute editor opens only after
                // gc_id is set. It receives both ids joined by "@@", for example "12@@88".
                if (gc_id == null) {
                    Toa("请先选择类目");
                } else {
                    getFragActivity().PushFragmentStack("添加商品属性");
                    SendBrotherFragment("添加商品属性", 320, gc_id + "@@" + gcn_id);
                }
                break;
        }
    }


    /**
     * 获取物流模版
     */
    private void sendFreightRequest() {
        Request_ShopVersion freightVersion = new Request_ShopVersion();
        SendRequest(freightVersion);
    }

    private void sendAddProductReq(String status) {

        Request_AddGoods goods = new Request_AddGoods();
        // The id comes from response 1170 or from the loaded item. Draft ("0") and submit ("1")
        // share this one request and differ only in status.
        goods.id = this.id;
        goods.status = status;
        goods.province_id = province_id;
        goods.is_free = is_free;
        goods.is_bill = is_bill;
        goods.gf_id = gf_id;
        goods.city_id = city_id;
        // Blank fields are sent as null, not as empty strings. For example "  " trims to "" and
        // becomes null. The same rule applies to other_server and goods_descript.
        goods.goods_name = "".equals(et_goods_name.getText().toString().trim()) ? null : et_goods_name.getText().toString().trim();
        goods.index_img = index_img;
        goods.gc_id = gc_id;
        goods.other_server = "".equals(B.etOtherServer.getText().toString().trim()) ? null : B.etOtherServer.getText().toString().trim();
        goods.gb_id = gb_id;
        goods.goods_descript = "".equals(B.etGoodsDescript.getText().toString().trim()) ? null : B.etGoodsDescript.getText().toString().trim();
        // Attribute ids are joined with "_". Picture ids are joined with "," and leave out each
        // grid's trailing placeholder.
        goods.gcn_id = getGcnIds(listAttr);
        goods.front_img = getIds(listInfo);
        goods.goods_img = getIds(listInfoPic);
        // The loading dialog is hidden again at the start of onResponseOk and of onResponseError.
        showAndDismissLoadDialog(true, "");
        SendRequest(goods);
    }

    /**
     * Joins the ids of all items except the last one. For [id 5, id 7, placeholder] this gives
     * "5,7"; a list holding only the placeholder gives null.
     */
    private String getIds(List<AddCaseItem> listInfo) {
        StringBuilder sb = new StringBuilder();

        // 最后一项是添加按钮，不计入
        String id = null;
        // Needing more than one element keeps setLength from getting -1 when the placeholder is
        // the only element.
        if (listInfo.size()>1 ) {
            for (int i = 0; i <listInfo.size() - 1; i++) {
                sb.append(listInfo.get(i).id + ",");
            }

            // Drops the trailing comma, so "5,7," becomes "5,7".
            sb.setLength(sb.length() - 1);
            id = sb.toString();
        }

        return id;
    }

    /**
     * Joins every attribute id with "_", with no placeholder to skip. For ids 3 and 9 this gives
     * "3_9"; an empty list gives null.
     */
    private String getGcnIds(List<Entity_AddGoodsAttr.Datalist> listInfo) {
        StringBuilder sb = new StringBuilder();
        String id = null;

        if (listInfo.size() > 0) {
            for (int i = 0; i < listInfo.size(); i++) {
                sb.append(listInfo.get(i).getId() + "_");
            }

            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }

            id = sb.toString();
        }
        return id;
    }

    private CommFragmentActivity getFragActivity() {
        // Casts whatever the parent returns for code 315. The callers use it to push picker
        // fragments by tag.
        CommFragmentActivity activity = (CommFragmentActivity) SendPrent(315);
        return activity;
    }

    @Override
    public Object onEvent(int eventCode, Object obj) {
        switch (eventCode) {
            case 341:
                Entity_RegionCity.RegionCity city = (Entity_RegionCity.RegionCity) obj;
                // Only the label changes here; no id field is set.
                tv_cityName.setText(city.region_name);
                break;
            case 239:
                // Sends the picked file to the handler that matches the target set before the
                // gallery opened. Any value other than 2 or 3 goes to the main-picture upload.
                if (uploadMainPic == 3) {
                    uploadPicMap((File) obj, 3);
                } else if (uploadMainPic == 2) {
                    uploadPicMap((File) obj, 2);
                } else {
                    uploadPicMapOne((File) obj);

                }
                break;
            case 370:
                Entity_GoodsAreaList.DataSet dataSet = (Entity_GoodsAreaList.DataSet) obj;
                if (dataSet != null) {
                    B.tvChooseMuyang.setText(dataSet.getTitle());
                    // The template id chosen here is sent as gf_id.
                    gf_id = dataSet.getId();
                }
                break;
            case 266:
                // Also kept so the address pickers can be given the current address.
                address = (Entity_Address) obj;
                B.tvChooseSendArea.setText(address.getProvince_name() + "-" + address.getCity_name());
                province_id = address.getProvince_id();
                city_id = address.getCity_id();
                break;
            case 345:// 类目选择
                Entity_ProductType data = (Entity_ProductType) obj;
                // Only the second-level id is stored, while both level names are shown, joined by
                // "->".
                this.gc_id = data.SId;
                tv_Number.setText(data.fName + "->" + data.SName);
                break;
            case 346:// 品牌选择
                Entity_Brand.RegionCity brand = (Entity_Brand.RegionCity) obj;
                gb_id = brand.gb_id;
                tv_brand.setText(brand.gb_name_zc);
                break;
            case 344:
                List<Entity_AddGoodsAttr.Datalist> datalists = (List<Entity_AddGoodsAttr.Datalist>) obj;
                // A null or empty list leaves the current attributes unchanged; any other list
                // replaces them completely.
                if (datalists != null && datalists.size() > 0) {
                    listAttr.clear();
                    listAttr.addAll(datalists);
                    adapterAttr.notifyDataSetChanged();
                }
                break;
            case 347:
                Entity_AddGoodsAttr.Datalist datalist = (Entity_AddGoodsAttr.Datalist) obj;
                // List.remove(Object) drops the first element for which equals holds with the
                // given object.
                listAttr.remove(datalist);
                adapterAttr.notifyDataSetChanged();
                break;
        }
        return null;
    }

    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {
        // The loading dialog is closed before the switch, for every request type.
        Response_Base responseBase = new Response_Base(Responedata);
        showAndDismissLoadDialog(false, "");
        switch (Responedata.getRequestTypeId()) {
            case 1005:

                if (responseBase.getRequestState()) {
                    Entity_LoadPicInfo heardImgUrlInfo = responseBase.getUserloadPicInfo();
                    if (uploadMainPic == 1) {
                        // The main picture keeps only the returned id for index_img. The
                        // add-picture row is hidden and the image view shows the uploaded URL.
                        index_img = heardImgUrlInfo.id;
                        ll_addProductPic.setVisibility(View.GONE);
                        AppUtil.setImgByUrl(iv_addPic, heardImgUrlInfo.getPath());
                    } else {
                        if (uploadMainPic == 2) {
                            // The tapped cell gets the returned path and id, so getIds will
                            // include it.
                            listInfo.get(position).pic_url = heardImgUrlInfo.path;
                            listInfo.get(position).id = heardImgUrlInfo.id;
                            if (gridView != null) {
                                // After 1000 ms a new placeholder is appended. The uploaded cell
                                // keeps its picture and a fresh "add" cell appears after it.
                                // Nothing is appended if the grid view is null.
                                gridView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        listInfo.add(new AddCaseItem("1"));
                                        adapter.notifyDataSetChanged();
                                    }
                                }, 1000);
                            }
                            // This refresh shows the uploaded picture right away, before the
                            // delayed placeholder is added.
                            adapter.notifyDataSetChanged();
                        } else {
                            listInfoPic.get(position).pic_url = heardImgUrlInfo.path;
                            listInfoPic.get(position).id = heardImgUrlInfo.id;
                            if (gridViewPic != null) {
                                gridViewPic.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        listInfoPic.add(new AddCaseItem("1"));
                                        adapterPic.notifyDataSetChanged();
                                    }
                                }, 1000);
                            }
                            adapterPic.notifyDataSetChanged();
                        }
                    }
                } else {
                    // On a failed upload, the tapped cell is reset to "1" so it shows as an empty
                    // "add" slot again. For the main picture no grid cell is reset.
                    if (uploadMainPic == 2) {
                        listInfo.get(position).picUrl = "1";
                        adapter.notifyDataSetChanged();
                    } else if (uploadMainPic == 3) {
                        listInfoPic.get(position).picUrl = "1";
                        adapterPic.notifyDataSetChanged();
                    }
                    Toa(responseBase.getErrMsg());
                }
                break;
            case 1170:
                if (responseBase.getRequestState()) {
                    // The returned string is used both as the item id sent with the add request
                    // and as gcn_id, which the attribute editor receives.
                    gcn_id = responseBase.getResultsByString();
                    this.id = gcn_id;
                }
                break;
            case 1107:
                if (responseBase.getRequestState()) {
                    Entity_AddGoodsAttr addGoodsAttr = responseBase.getAddGoodsAttr();
                    if (addGoodsAttr != null) {
                        // The result message is shown, this screen is closed, and the new
                        // attribute list goes to the fragment tagged "添加商品" with code 344, the
                        // code onEvent uses to replace listAttr.
                        Toa(addGoodsAttr.getDataset().getInfo());
                        SendSimulationBack();
                        SendBrotherFragment("添加商品", 344, addGoodsAttr.getDatalist());
                    }
                }
                break;

            case 1108:

                if (responseBase.getRequestState()) {
                }
                break;
            // 添加商品
            case 1110:
                // The server message is shown whether or not the request succeeded. Only on
                // success are an EventUpdate(1) posted on EventBus and this screen closed.
                Toa(responseBase.getErrMsg());
                if (responseBase.getRequestState()) {
                    EventBus.getDefault().post(new EventUpdate(1));
                    SendSimulationBack();
                }
                break;
            // 获取商品详情
            case 1116:
                if (responseBase.getRequestState()) {
                    Entity_GoodsInfo goodsInfo = responseBase.getGoodsInfo();
                    if (goodsInfo != null) {
                        initGoodsInfo(goodsInfo);
                    }
                }
                break;
        }
    }

    private void initData(Entity_ShopVerson freVersion) {
        if (freVersion != null && freVersion.getGoods_freight() != null) {
            listFree = freVersion.getGoods_freight();
            List<String> listSetFrei = new ArrayList<>();
            for (Entity_ShopVerson.GoodsFreight data : freVersion.getGoods_freight()) {
                listSetFrei.add(data.getGf_name());
            }

            popWind.setData(listSetFrei);
            popWind.showAndDismiss();
        }
    }

    /**
     * Fills the form from a loaded item: bound fields through the binding, then both picture
     * grids, toggles, region, address and attributes.
     */
    private void initGoodsInfo(Entity_GoodsInfo goodsInfo) {

        id = goodsInfo.getId();
        // Data binding fills the layout fields bound to Entity_GoodsInfo.
        B.setData(goodsInfo);
        gc_id = goodsInfo.getGc_id();
        // As with response 1170, gcn_id takes the same value as the item id.
        gcn_id = id;
        ll_addProductPic.setVisibility(View.GONE);
        AppUtil.setImgByUrl(iv_addPic, goodsInfo.getIndex_img_url());

        // Clearing also removes both placeholders. The delayed runnables below add them back at
        // the end.
        listInfo.clear();
        listInfoPic.clear();

        // Both URL lists are read with the same index i, so the second list needs at least as many
        // entries as the first.
        for (int i = 0; i < goodsInfo.getFront_img_urls().size(); i++) {
            AddCaseItem pic_url = new AddCaseItem("3", goodsInfo.getFront_img_urls().get(i), goodsInfo.getFront_img_url().get(i));
            listInfo.add(pic_url);
        }
        adapter.notifyDataSetChanged();
        // The placeholder is appended 1000 ms later, after the loaded cells, keeping it as the
        // last element that getIds skips.
        listViewGoodsAttr.postDelayed(new Runnable() {
            @Override
            public void run() {
                listInfo.add(new AddCaseItem("1", "", ""));
                adapter.notifyDataSetChanged();
            }
        }, 1000);


        for (int i = 0; i < goodsInfo.getGoods_img_urls().size(); i++) {
            AddCaseItem picCase = new AddCaseItem("3", goodsInfo.getGoods_img_urls().get(i), goodsInfo.getGoods_img_url().get(i));
            listInfoPic.add(picCase);

        }
        adapterPic.notifyDataSetChanged();
        listViewGoodsAttr.postDelayed(new Runnable() {
            @Override
            public void run() {
                listInfoPic.add(new AddCaseItem("1", "", ""));
                adapterPic.notifyDataSetChanged();
            }
        }, 1000);

        // The toggles are set to the stored state, and is_free and is_bill are set to match.
        // The fee-template row is shown only when shipping is not free.
        boolean isFree = "1".equals(goodsInfo.getIs_free());
        boolean isBill = "1".equals(goodsInfo.getIs_bill());
        if (isFree) B.tbIsFree.setToggleOn(); else B.tbIsFree.setToggleOff();
        if (isBill) B.tbKp.setToggleOn(); else B.tbKp.setToggleOff();
        is_free = isFree ? "1" : "0";
        is_bill = isBill ? "1" : "0";
        B.llShowFeeModel.setVisibility("1".equals(goodsInfo.getIs_free()) ? View.GONE : View.VISIBLE);

        B.tvProvince.setText(goodsInfo.getProvince_exp());
        B.tvCity.setText(goodsInfo.getCity_exp());

        // The address is rebuilt from the stored region, so the pickers and the "Province-City"
        // label match what will be sent. province_id and city_id are assigned in the same
        // expressions.
        address = new Entity_Address();
        address.setCity_id(city_id = goodsInfo.getCity_id());
        address.setProvince_id(province_id = goodsInfo.getProvince_id());
        address.setProvince_name(goodsInfo.getProvince_exp());
        address.setCity_name(goodsInfo.getCity_exp());

        B.tvChooseSendArea.setText(address.getProvince_name() + "-" + address.getCity_name());


        // 商品属性
        List<Entity_AddGoodsAttr.Datalist> datalists = goodsInfo.goods;
        // Loaded attributes replace the list only when present, as in event 344.
        if (datalists != null && datalists.size() > 0) {
            listAttr.clear();
            listAttr.addAll(datalists);
            adapterAttr.notifyDataSetChanged();

        }
    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {
        // The error is logged and shown. For a failed upload the dialog is closed a second time
        // with the failure text.
        MLog.e(Responedata.getErrorMsg());
        showAndDismissLoadDialog(false, "");
        Toa(Responedata.getErrorMsg());
        switch (Responedata.getRequestTypeId()) {
            case 1005:
                showAndDismissLoadDialog(false, "上传失败");
                break;

        }
    }

    /**
     * 上传主图
     *
     * @param file
     */

    private void uploadPicMapOne(File file) {
        // A null or missing file shows a message and sends nothing. Otherwise the file is
        // uploaded, and response 1005 fills index_img.
        if (file == null || !file.exists()) {
            showAndDismissLoadDialog(false, "上传失败");
            Toa("您未选择图片");
        } else {
            showAndDismissLoadDialog(true, "上传图片中...");
            Request_uploadPic picRequest = new Request_uploadPic(file);
            SendRequest(picRequest);
        }
    }

    private void uploadPicMap(File file, int type) {
        // Nothing is done until a grid cell has been tapped, because picRoot and imageView are
        // only set in onItemClick.
        if (file == null || picRoot == null || imageView == null) {
            return;
        }

        // The tapped cell's background is cleared before its state changes.
        picRoot.setBackgroundDrawable(null);
        if (file == null || !file.exists()) {
            // 失败
            if (type == 2) {
                listInfo.get(position).picUrl = "1";
                adapter.notifyDataSetChanged();
            } else {
                listInfoPic.get(position).picUrl = "1";
                adapterPic.notifyDataSetChanged();
            }
            showAndDismissLoadDialog(false, "上传失败");
            Toa("您未选择图片");
        } else {
            // 加载时
            if (type == 2) {
                // Marker "3" shows the cell as loading. onItemClick opens the gallery only for
                // cells marked "1", so the cell can't be tapped again while it loads.
                listInfo.get(position).picUrl = "3";
                adapter.notifyDataSetChanged();

            } else {
                listInfoPic.get(position).picUrl = "3";
                adapterPic.notifyDataSetChanged();
            }
            showAndDismissLoadDialog(true, "上传图片中...");
            Request_uploadPic picRequest = new Request_uploadPic(file);
            SendRequest(picRequest);
        }
    }

    @Override
    public String getFragmentTag() {
        // Other fragments use this tag to address this one, as the 1107 reply does with code 344.
        return "添加商品";
    }

    @Override
    public boolean getAnnotationSate() {
        return true;
    }

    @Override
    public void onTopStack() {
        // Each time this fragment comes back to the top of the stack, its tag is sent to the
        // parent with code 242.
        SendPrent(242, getFragmentTag());


    }

    private void sendGoodsInfoRequest(String id) {
        Request_GoodsInfo infoRequest = new Request_GoodsInfo(id);
        showAndDismissLoadDialog(true, "");
        SendRequest(infoRequest);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored for all three lists. The upload paths use it later to find the cell to update.
        this.position = position;
        switch (parent.getId()) {
            case R.id.gridView:
                imageView = view.findViewById(R.id.pic);
                picRoot = view.findViewById(R.id.picRoot);
                // Only cells marked "1" open the gallery; taps on filled cells are ignored. The
                // target flag is set first and passed to the parent with code 320.
                if ("1".equals(listInfo.get(position).picUrl)) {
                    uploadMainPic = 2;
                    SendPrent(320, uploadMainPic);
                    FileUtil.choseHeadImageFromGallery(getActivity(), 239);
                }
                break;
            case R.id.gridViewPic:
                imageView = view.findViewById(R.id.pic);
                picRoot = view.findViewById(R.id.picRoot);
                if ("1".equals(listInfoPic.get(position).picUrl)) {
                    uploadMainPic = 3;
                    SendPrent(320, uploadMainPic);
                    FileUtil.choseHeadImageFromGallery(getActivity(), 239);
                }
                break;
            case R.id.listViewGoodsAttr:
                getFragActivity().PushFragmentStack("添加商品属性");
                // Opens the attribute editor with the tapped attribute object instead of the
                // "gc_id@@gcn_id" string that tv_confirm sends.
                SendBrotherFragment("添加商品属性", 320, listAttr.get(position));
                break;
        }
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The Bundle goes with the dialog as its tag, so OnBottomBtnClick knows the grid and cell
        // to remove. Type 1 means gridView and type 0 means gridViewPic.
        Bundle bundle = new Bundle();
        switch (parent.getId()) {
            case R.id.gridView:
                bundle.putInt("type", 1);
                if ("1".equals(listInfo.get(position).picUrl)) {
                    // A long press on a placeholder is consumed without opening a dialog, so the
                    // "add" cell can't be removed.
                    return true;
                }
                break;
            case R.id.gridViewPic:
                bundle.putInt("type", 0);
                if ("1".equals(listInfoPic.get(position).picUrl)) {
                    return true;
                }
                break;
        }


        bundle.putInt("position", position);
        SimpleDialog simpleDialog = new SimpleDialog(getActivity());
        simpleDialog.setContextTex("您确认要删除吗?")
                .setTopVisibility(false)
                .setCallBack(this)
                .show();

        simpleDialog.setDialog_Tag(bundle);
        return true;
    }

    @Override
    public boolean onLongClick(View view) {

        // A long press on the main picture asks for confirmation. On confirm, index_img is cleared
        // and the add-picture row and default icon come back.
        new SimpleDialog(getActivity())
                .setContextTex("您确认要删除吗?")
                .setTopVisibility(false)
                .setCallBack(new BaseDialog.ExDialogCallBack() {
                    @Override
                    public void OnExitClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
                        dialog.dismiss();
                        // Button index 2 is treated as the confirm button here, as in
                        // OnBottomBtnClick.
                        if (postion == 2) {
                            index_img = null;
                            ll_addProductPic.setVisibility(View.VISIBLE);
                            iv_addPic.setImageResource(R.mipmap.ic_add_pic);
                        }
                    }
                }).show();

        return true;
    }

    @Override
    public void OnExitClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void OnBottomBtnClick(BaseDialog dialog, int postion, View view) {
        dialog.dismiss();
        // The tag is the Bundle set in onItemLongClick. Dialogs with no tag do nothing beyond
        // being dismissed.
        Bundle dialog_tag = (Bundle) dialog.getDialog_Tag();
        if (dialog_tag != null) {
            int position = dialog_tag.getInt("position");
            if (postion == 2) {
                int integer = dialog_tag.getInt("type");
                // Type 0 removes from listInfoPic and any other type removes from listInfo.
                // Removal shifts later cells down, and the placeholder stays last because it can
                // never be picked for deletion.
                if (integer == 0) {
                    listInfoPic.remove(position);
                    adapterPic.notifyDataSetChanged();

                } else {

                    listInfo.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onChooseImgResponse(PopWindowForChooseImg obj, boolean state, File data) {
    }

    @Override
    public void onItemClick(PopCancleOrder popWind, int position) {
        popWind.showAndDismiss();
        gf_id = listFree.get(position).getGf_id();
    }


    @Override
    public void onToggle(boolean b) {
        // Free shipping is sent as "1" and hides the fee-template row; "0" shows it so a template
        // can be picked.
        is_free = b ? "1" : "0";

        B.llShowFeeModel.setVisibility(b ? View.GONE : View.VISIBLE);
    }
}
