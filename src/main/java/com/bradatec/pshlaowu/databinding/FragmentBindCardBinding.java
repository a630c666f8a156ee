/*
 * Binds the two edit texts of the fragment_bind_card layout to a nullable
 * Entity_BinkCardList.DataSet held in mUser and copies its goods_bank_name and goods_bank_card
 * strings into them. The confirm text view is found only by id and gets no data. Setting the
 * object through setUser or setVariable marks bit 0x1 in mDirtyFlags and requests a rebind, while
 * invalidateAll sets bit 0x2 for a full refresh. executeBindings takes and clears those bits under
 * the lock, then writes both strings when either bit was set.
 */
package com.bradatec.pshlaowu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.webShop.Entity_BinkCardList;

public class FragmentBindCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvConfirm is looked up by id and placed at index 3, after the root at 0 and the two
        // bound edit texts at 1 and 2.
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText etGoodsBankCard;
    @NonNull
    public final android.widget.EditText etGoodsBankName;
    @NonNull
    public final android.widget.TextView tvConfirm;
    // variables
    @Nullable
    private Entity_BinkCardList.DataSet mUser;

    public FragmentBindCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so no field listener is ever registered and onFieldChange always
        // reports no change.
        super(bindingComponent, root, 0);
        // Builds a 4-slot view array; index 1 is the bank-name field and index 2 the card field,
        // the reverse of their declaration order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etGoodsBankCard = (android.widget.EditText) bindings[2];
        // Clears the lookup tag on each data-bound view once it is held; tvConfirm, found by id,
        // keeps its tag.
        this.etGoodsBankCard.setTag(null);
        this.etGoodsBankName = (android.widget.EditText) bindings[1];
        this.etGoodsBankName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Schedules the first binding pass, so both fields get their text, or null text if no
        // DataSet has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; either bit causes the same refresh of both
                // fields.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding takes; any other id returns false with no
        // state changed.
        if (2 == variableId) {
            setUser((Entity_BinkCardList.DataSet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable Entity_BinkCardList.DataSet User) {
        this.mUser = User;
        synchronized(this) {
            // Marks the data bit under the lock that executeBindings also takes, so the flag
            // update cannot interleave with a pass that is reading and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2, then asks for an asynchronous rebind instead of
        // setting text here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public Entity_BinkCardList.DataSet getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear lets a setUser made while this pass runs raise a new bit and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGoods_bank_name = null;
        Entity_BinkCardList.DataSet user = mUser;
        java.lang.String userGoods_bank_card = null;

        // Either bit passes the 0x3 mask; for example, flags 0x1 after setUser give 1 and the
        // getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null DataSet leaves both strings null, and the fields are then set to null
                // text.
                if (user != null) {
                    // read user.goods_bank_name
                    userGoods_bank_name = user.getGoods_bank_name();
                    // read user.goods_bank_card
                    userGoods_bank_card = user.getGoods_bank_card();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsBankCard, userGoods_bank_card);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etGoodsBankName, userGoods_bank_name);
        }
    }

    @NonNull
    public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root through DataBindingUtil, attaching only when attachToRoot is true.
        return (FragmentBindCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_bind_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBindCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_bind_card, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBindCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBindCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, throwing with the tag that was
        // found.
        if (!"layout/fragment_bind_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBindCardBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
