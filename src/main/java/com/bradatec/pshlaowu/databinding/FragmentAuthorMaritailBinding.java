/*
 * Binds the views of the fragment_author_maritail layout to one nullable Entity_UserInfo held in
 * mUser. Construction, through inflate or bind, looks up the eight views once, and invalidateAll
 * then marks a first pass as pending. setUser or setVariable stores the object, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and copies
 * six string fields of the user into five edit texts and the date text view. mDirtyFlags is the
 * only state shared between the setters and executeBindings, and every change to it happens inside
 * synchronized(this).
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
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;

public class FragmentAuthorMaritailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than through a binding tag: tvSave sits at index 7 of the array
     * mapBindings fills, after the views at indices 0 to 6 that receive data.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_Save, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText etCharter;
    @NonNull
    public final android.widget.EditText etContactMobile;
    @NonNull
    public final android.widget.EditText etCorporate;
    @NonNull
    public final android.widget.EditText etJobNum;
    @NonNull
    public final android.widget.EditText etRegisterFund;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvSave;
    // variables
    @Nullable
    private Entity_UserInfo mUser;

    public FragmentAuthorMaritailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Fills an array of 8 views in layout order; each cast below must match the view type at
        // its index or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etCharter = (android.widget.EditText) bindings[3];
        // The tag each data-bound view carried for lookup is cleared once the view is held in a
        // field; tvSave, found by id, keeps its tag.
        this.etCharter.setTag(null);
        this.etContactMobile = (android.widget.EditText) bindings[2];
        this.etContactMobile.setTag(null);
        this.etCorporate = (android.widget.EditText) bindings[1];
        this.etCorporate.setTag(null);
        this.etJobNum = (android.widget.EditText) bindings[6];
        this.etJobNum.setTag(null);
        this.etRegisterFund = (android.widget.EditText) bindings[5];
        this.etRegisterFund.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate = (android.widget.TextView) bindings[4];
        this.tvDate.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Queues the first executeBindings, so the views show the user's fields, or null text
        // while mUser is still unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 bit is replaced; nothing is lost
                // because both bits lead to the same full refresh.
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
        // Only variable id 2 is accepted; any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable does not belong here.
        if (2 == variableId) {
            setUser((Entity_UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable Entity_UserInfo User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 records that the user changed; if a pending invalidateAll left 0x2, the
            // flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 2 changed, then schedules executeBindings rather than
        // updating the views at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public Entity_UserInfo getUser() {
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
            // Reading and zeroing the flags in one locked step means a setUser that arrives during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userJobNum = null;
        java.lang.String userRegisterFund = null;
        java.lang.String userDate = null;
        java.lang.String userCharter = null;
        com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo user = mUser;
        java.lang.String userCorporate = null;
        java.lang.String userContactMobile = null;

        // Mask 0x3 covers both the user bit and the invalidate bit; after construction the flags
        // are 0x2, so 0x2 & 0x3 = 2 and the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user the six strings stay null, and every view is still given that
                // null text below.
                if (user != null) {
                    // read user.job_num
                    userJobNum = user.getJob_num();
                    // read user.register_fund
                    userRegisterFund = user.getRegister_fund();
                    // read user.date
                    userDate = user.getDate();
                    // read user.charter
                    userCharter = user.getCharter();
                    // read user.corporate
                    userCorporate = user.getCorporate();
                    // read user.contact_mobile
                    userContactMobile = user.getContact_mobile();
                }
        }
        // Same test as above, so the views are touched only when one of the two bits was set.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCharter, userCharter);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContactMobile, userContactMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCorporate, userCorporate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etJobNum, userJobNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterFund, userRegisterFund);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, userDate);
        }
    }

    @NonNull
    public static FragmentAuthorMaritailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAuthorMaritailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns an instance of this class.
        return (FragmentAuthorMaritailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_author_maritail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAuthorMaritailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAuthorMaritailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the root view
        // through bind.
        return bind(inflater.inflate(R.layout.fragment_author_maritail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAuthorMaritailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAuthorMaritailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's marker string exactly; a view from any
        // other layout fails here with a RuntimeException that names the tag it found.
        if (!"layout/fragment_author_maritail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAuthorMaritailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
