/*
 * Binds the fragment_mine_shop layout and writes one value from an Entity_UserInfo into it: the
 * company name goes into the first text view, which is private. The other views, including the
 * XListView and the filter rows, are only exposed as fields for outside code to fill and wire.
 * setData stores the user, raises a dirty bit, notifies listeners and requests a rebind.
 * executeBindings then writes the name, or null text when there is no user. Instances are created
 * through the static inflate and bind methods after the root tag is checked.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.view.xListView.XListView;

public class FragmentMineShopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox cbCollect;
    public final TextView isApprove;
    public final ImageView ivHead;
    public final ImageView ivSelect;
    public final XListView listView;
    public final LinearLayout llPrice;
    public final LinearLayout llSelect;
    public final LinearLayout llSell;
    public final LinearLayout llType;
    private final LinearLayout mboundView0;
    /**
     * Private because it is written only by executeBindings. Outside code changes it by calling
     * setData.
     */
    private final TextView mboundView1;
    public final TextView tvAddress;
    public final TextView tvContact;
    public final TextView tvSelect;
    /**
     * Bit value 1 marks a data change and bit value 2 a full invalidation. executeBindings reacts
     * to either through the mask 3.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Entity_UserInfo mData;

    static {
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.cbCollect, 3);
        sViewsWithIds.put(R.id.is_approve, 4);
        sViewsWithIds.put(R.id.tv_contact, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.ll_type, 7);
        sViewsWithIds.put(R.id.ll_price, 8);
        sViewsWithIds.put(R.id.ll_sell, 9);
        sViewsWithIds.put(R.id.ll_select, 10);
        sViewsWithIds.put(R.id.tv_Select, 11);
        sViewsWithIds.put(R.id.iv_Select, 12);
        sViewsWithIds.put(R.id.listView, 13);
    }

    public FragmentMineShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root, the bound text view and the twelve listed ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cbCollect = (CheckBox) bindings[3];
        this.isApprove = (TextView) bindings[4];
        this.ivHead = (ImageView) bindings[2];
        this.ivSelect = (ImageView) bindings[12];
        this.listView = (XListView) bindings[13];
        this.llPrice = (LinearLayout) bindings[8];
        this.llSelect = (LinearLayout) bindings[10];
        this.llSell = (LinearLayout) bindings[9];
        this.llType = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Only the bound text view and the root have their tags cleared. The id-mapped views keep
        // whatever tags the layout gave them.
        this.mboundView1.setTag(null);
        this.tvAddress = (TextView) bindings[6];
        this.tvContact = (TextView) bindings[5];
        this.tvSelect = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this, so flags go from -1 to 2 and the first pass writes the
            // name, or null if no data is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // In this binding the data variable's id is 1, the same id setData passes to
        // notifyPropertyChanged. A different id returns false.
        if (1 == variableId) {
            setData((Entity_UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable Entity_UserInfo Data) {
        // The reference is stored before the dirty bit is raised, so the scheduled pass reads the
        // new value.
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property 1, then schedules a binding pass instead of running one
        // immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public Entity_UserInfo getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String mDataCompany_name;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Entity_UserInfo data = this.mData;
        // A null user gives null text. Example: setData(null) sets bit 1, so 3 & 1 = 1 passes the
        // write test and the text view is cleared.
        if ((3 & dirtyFlags) == 0 || data == null) {
            mDataCompany_name = null;
        } else {
            // Only the company name is read. The other views in this layout are not touched by
            // this pass.
            mDataCompany_name = data.getCompany_name();
        }
        // With flags already cleared to 0, a repeated pass skips the write and leaves the current
        // text as it is.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mDataCompany_name);
        }
    }

    @NonNull
    public static FragmentMineShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the overload that also takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMineShopBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_mine_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMineShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result to bind, whose tag check guards against a
        // mismatched layout.
        return bind(inflater.inflate(R.layout.fragment_mine_shop, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMineShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view whose tag differs from this layout's tag, or is null, makes bind throw a
        // RuntimeException that names the tag found.
        if ("layout/fragment_mine_shop_0".equals(view.getTag())) {
            return new FragmentMineShopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
