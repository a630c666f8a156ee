/*
 * Data binding for fragment_add_product. The constructor maps the 24 id views into fields through
 * sViewsWithIds and marks the binding dirty. setData stores the goods entity, sets dirty bit 1 and
 * requests a rebind. executeBindings later takes and clears the dirty bits under a lock and writes
 * seven texts from the entity. bind checks the root view's layout tag before wrapping it.
 */
package com.bradatec.pshlaowu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsInfo;
import com.zcw.togglebutton.ToggleButton;

/**
 * Binds an Entity_GoodsInfo being edited into fragment_add_product: name, category, brand, origin,
 * freight template, description and other services. All views are found by id.
 */
public class FragmentAddProductBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_addProductPic, 1);
        sViewsWithIds.put(R.id.iv_addPic, 2);
        sViewsWithIds.put(R.id.gridView, 3);
        sViewsWithIds.put(R.id.gridViewPic, 4);
        sViewsWithIds.put(R.id.et_goods_name, 5);
        sViewsWithIds.put(R.id.ll_chooseType, 6);
        sViewsWithIds.put(R.id.tv_Number, 7);
        sViewsWithIds.put(R.id.addBrand, 8);
        sViewsWithIds.put(R.id.tv_brand, 9);
        sViewsWithIds.put(R.id.ll_addAddress, 10);
        sViewsWithIds.put(R.id.tv_cityName, 11);
        sViewsWithIds.put(R.id.listViewGoodsAttr, 12);
        sViewsWithIds.put(R.id.tv_Province, 13);
        sViewsWithIds.put(R.id.tv_City, 14);
        sViewsWithIds.put(R.id.tbIsFree, 15);
        sViewsWithIds.put(R.id.llShowFeeModel, 16);
        sViewsWithIds.put(R.id.tv_chooseMuyang, 17);
        sViewsWithIds.put(R.id.tv_chooseSendArea, 18);
        sViewsWithIds.put(R.id.tbKp, 19);
        sViewsWithIds.put(R.id.etOtherServer, 20);
        sViewsWithIds.put(R.id.etGoodsDescript, 21);
        sViewsWithIds.put(R.id.tv_cancle, 22);
        sViewsWithIds.put(R.id.tv_Submit, 23);
        sViewsWithIds.put(R.id.tv_confirm, 24);
    }

    @NonNull
    public final View addBrand;
    @NonNull
    public final EditText etGoodsDescript;
    @NonNull
    public final EditText etGoodsName;
    @NonNull
    public final EditText etOtherServer;
    @NonNull
    public final GridView gridView;
    @NonNull
    public final GridView gridViewPic;
    @NonNull
    public final ImageView ivAddPic;
    @NonNull
    public final ListView listViewGoodsAttr;
    @NonNull
    public final View llAddAddress;
    @NonNull
    public final LinearLayout llAddProductPic;
    @NonNull
    public final View llChooseType;
    @NonNull
    public final LinearLayout llShowFeeModel;
    @NonNull
    public final ToggleButton tbIsFree;
    @NonNull
    public final ToggleButton tbKp;
    @NonNull
    public final TextView tvBrand;
    @NonNull
    public final View tvCancle;
    @NonNull
    public final TextView tvChooseMuyang;
    @NonNull
    public final TextView tvChooseSendArea;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvCityName;
    @NonNull
    public final View tvConfirm;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvProvince;
    @NonNull
    public final View tvSubmit;
    @Nullable
    private Entity_GoodsInfo mData;
    /**
     * Bit 1 means the data changed and bit 2 means everything is invalid. It starts at -1, all
     * bits, until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, which matches onFieldChange never reacting to a field.
        super(bindingComponent, root, 0);
        // Walks the root and fills a 25-entry array with the views listed in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.llAddProductPic = (LinearLayout) bindings[1];
        this.ivAddPic = (ImageView) bindings[2];
        this.gridView = (GridView) bindings[3];
        this.gridViewPic = (GridView) bindings[4];
        this.etGoodsName = (EditText) bindings[5];
        this.llChooseType = (View) bindings[6];
        this.tvNumber = (TextView) bindings[7];
        this.addBrand = (View) bindings[8];
        this.tvBrand = (TextView) bindings[9];
        this.llAddAddress = (View) bindings[10];
        this.tvCityName = (TextView) bindings[11];
        this.listViewGoodsAttr = (ListView) bindings[12];
        this.tvProvince = (TextView) bindings[13];
        this.tvCity = (TextView) bindings[14];
        this.tbIsFree = (ToggleButton) bindings[15];
        this.llShowFeeModel = (LinearLayout) bindings[16];
        this.tvChooseMuyang = (TextView) bindings[17];
        this.tvChooseSendArea = (TextView) bindings[18];
        this.tbKp = (ToggleButton) bindings[19];
        this.etOtherServer = (EditText) bindings[20];
        this.etGoodsDescript = (EditText) bindings[21];
        this.tvCancle = (View) bindings[22];
        this.tvSubmit = (View) bindings[23];
        this.tvConfirm = (View) bindings[24];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 rather than ORing it in; bit 2 is inside mask 3, so the next pass
            // writes the texts when data is set.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any dirty bit is left.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the only variable id. Any other id returns false and changes nothing.
        if (1 == variableId) {
            this.setData((Entity_GoodsInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setData(@Nullable Entity_GoodsInfo Data) {
        this.mData = Data;
        synchronized (this) {
            // ORed in, so an earlier invalidateAll bit survives.
            this.mDirtyFlags |= 1L;
        }

        // Tells listeners that property 1 changed before the rebind is scheduled.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public Entity_GoodsInfo getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Texts are written only once data is set, so the layout's own hints show on a new product.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setData during the writes marks
            // a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Entity_GoodsInfo data = this.mData;
        // Mask 3 covers both bits. After construction the bits are 2, and with no data nothing is
        // written. After setData the bits include 1 and the seven texts are written. Setting null
        // data writes nothing, so the old texts stay on screen.
        if ((dirtyFlags & 3L) != 0L && data != null) {
            TextViewBindingAdapter.setText(this.etGoodsName, data.getGoods_name());
            TextViewBindingAdapter.setText(this.tvNumber, data.getGoods_class());
            TextViewBindingAdapter.setText(this.tvBrand, data.getGoods_brand());
            TextViewBindingAdapter.setText(this.tvCityName, data.getGoods_province_exp());
            TextViewBindingAdapter.setText(this.tvChooseMuyang, data.getGf_id_exp());
            TextViewBindingAdapter.setText(this.etGoodsDescript, data.getGoods_descript());
            TextViewBindingAdapter.setText(this.etOtherServer, data.getOther_server());
        }

    }

    @NonNull
    public static FragmentAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAddProductBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the tag.
        return bind(inflater.inflate(R.layout.fragment_add_product, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries the tag "layout/fragment_add_product_0". A view from any other
        // layout throws a RuntimeException here.
        if (!"layout/fragment_add_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentAddProductBinding(bindingComponent, view);
        }
    }
}
