/*
 * Holds typed references to the ten views of the goods-attribute layout, plus an Entity_GoodsAttr
 * value that no view reads. Static inflate and bind methods create the object from the layout, or
 * from a root view carrying the expected tag. The constructor resolves each view from a fixed
 * table of resource ids into slots 0 to 9. Because nothing is bound from the data, setData only
 * stores it, and executeBindings does nothing but clear the pending flags.
 */
package com.bradatec.pshlaowu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsAttr;
import com.bradatec.pshlaowu.view.MyListView;

public class FragmentAddGoodsAttrBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_uploadPic, 1);
        sViewsWithIds.put(R.id.iv_addPic, 2);
        sViewsWithIds.put(R.id.listView, 3);
        sViewsWithIds.put(R.id.et_price, 4);
        sViewsWithIds.put(R.id.cb_hasFee, 5);
        sViewsWithIds.put(R.id.et_goods_stock, 6);
        sViewsWithIds.put(R.id.et_num, 7);
        sViewsWithIds.put(R.id.tv_del, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }

    @NonNull
    public final CheckBox cbHasFee;
    @NonNull
    public final EditText etGoodsStock;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final LinearLayout ivAddPic;
    @NonNull
    public final ImageView ivUploadPic;
    @NonNull
    public final MyListView listView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDel;
    @Nullable
    private Entity_GoodsAttr mData;
    private long mDirtyFlags = -1L;

    public FragmentAddGoodsAttrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots hold the root plus the nine ids listed in the static block, and the casts
        // below assume that table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbHasFee = (CheckBox) bindings[5];
        this.etGoodsStock = (EditText) bindings[6];
        this.etNum = (EditText) bindings[7];
        this.etPrice = (EditText) bindings[4];
        this.ivAddPic = (LinearLayout) bindings[2];
        this.ivUploadPic = (ImageView) bindings[1];
        this.listView = (MyListView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view whose tag is cleared, because the others were located by id.
        this.rootLayout.setTag((Object) null);
        this.tvConfirm = (TextView) bindings[9];
        this.tvDel = (TextView) bindings[8];
        this.setRootTag(root);
        // Marks a full rebind, which with no bound values only results in the mask being cleared.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the mask to 2 even though executeBindings tests no bits.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @SuppressWarnings("RedundantIfStatement")
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until the first executeBindings, and again after each
            // invalidateAll. setData never makes it true.
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 routes to setData and other ids return false. A value of the wrong type throws
        // ClassCastException from the cast.
        if (1 == variableId) {
            this.setData((Entity_GoodsAttr) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setData(@Nullable Entity_GoodsAttr Data) {
        // Stores the reference without raising a flag, notifying listeners or requesting a rebind,
        // so the views are unaffected. Callers read it back through getData.
        this.mData = Data;
    }

    @Nullable
    public Entity_GoodsAttr getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is taken and reset under the lock, but no view is updated from it, because
            // nothing here reads mData.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentAddGoodsAttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddGoodsAttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this class for fragment_add_goods_attr.
        return (FragmentAddGoodsAttrBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_goods_attr, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddGoodsAttrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddGoodsAttrBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_add_goods_attr, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddGoodsAttrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddGoodsAttrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the one for fragment_add_goods_attr causes a RuntimeException,
        // for example a view inflated from another layout.
        if (!"layout/fragment_add_goods_attr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentAddGoodsAttrBinding(bindingComponent, view);
        }
    }
}
