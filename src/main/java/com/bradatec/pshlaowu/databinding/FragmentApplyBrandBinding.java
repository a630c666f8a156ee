/*
 * Ties a fragment_apply_brand view tree to an Entity_GoodsBrand and exposes its six id-mapped
 * views as public fields. setData and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings only clears those bits and never reads mData, so the views show whatever the
 * layout or the caller puts in them. The static inflate and bind methods create the object after
 * checking the root's tag.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.webShop.Entity_GoodsBrand;

/**
 * Binding of fragment_apply_brand; the Entity_GoodsBrand it holds has no fields yet, so the views
 * (all found by id) are filled by the user only.
 */
public class FragmentApplyBrandBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Values are slots in the array built by the constructor. They run from 1 to 6, so
        // mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.upLoadPicLinear, 1);
        sViewsWithIds.put(R.id.upLoadPic, 2);
        sViewsWithIds.put(R.id.tvCName, 3);
        sViewsWithIds.put(R.id.tvEName, 4);
        sViewsWithIds.put(R.id.tvNumber, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }

    @NonNull
    public final TextView tvCName;
    /**
     * Typed as plain View, so only View methods such as setting a click listener work without a
     * cast.
     */
    @NonNull
    public final View tvConfirm;
    @NonNull
    public final TextView tvEName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final ImageView upLoadPic;
    @NonNull
    public final View upLoadPicLinear;
    @Nullable
    private Entity_GoodsBrand mData;
    /**
     * -1 sets every bit, so a binding pass is pending from construction. executeBindings is the
     * only place that zeroes the flags.
     */
    private long mDirtyFlags = -1L;

    public FragmentApplyBrandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 7 must exceed the largest slot in sViewsWithIds. Adding a view means adding
        // an entry there and raising this count.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.upLoadPicLinear = (View) bindings[1];
        this.upLoadPic = (ImageView) bindings[2];
        this.tvCName = (TextView) bindings[3];
        this.tvEName = (TextView) bindings[4];
        this.tvNumber = (TextView) bindings[5];
        this.tvConfirm = (View) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only id 1 is accepted. A null is stored as it is, and a non-null object of another
            // type throws ClassCastException.
            this.setData((Entity_GoodsBrand) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The entity is kept only for getData. Storing it still sets bit 1 and requests a rebind, and
     * that rebind just clears the flags.
     */
    public void setData(@Nullable Entity_GoodsBrand Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public Entity_GoodsBrand getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears both bits without touching any view, so setData and invalidateAll change
            // nothing on screen.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentApplyBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentApplyBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentApplyBrandBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_apply_brand, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentApplyBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentApplyBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then hands the root to bind for its
        // tag check.
        return bind(inflater.inflate(R.layout.fragment_apply_brand, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentApplyBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentApplyBrandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this layout with the suffix _0. Any other tag, null included, raises a
        // RuntimeException whose message shows the tag found.
        if (!"layout/fragment_apply_brand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentApplyBrandBinding(bindingComponent, view);
        }
    }
}
