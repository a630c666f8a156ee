/*
 * Binds a layout with three text inputs and one text view to a ChildItem, copying its id-card,
 * mobile, name and work-type strings into those views. Static inflate and bind methods build the
 * object from the layout or from an existing root view. The constructor maps the views into fixed
 * slots and schedules a first full bind. setData and invalidateAll raise bits in a shared dirty
 * mask under a lock and request a rebind. executeBindings later takes and clears that mask, and
 * writes the four strings when either bit is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.userEntity.Entity_TeamOrignize;

public class FragmentAddGangweiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EditText etIdCard;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView tvChooseWorkType;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private Entity_TeamOrignize.ChildItem mData;
    /**
     * Starts with every bit set. Bit 1 means mData changed and bit 2 means a full rebind was asked
     * for, and executeBindings reads both through mask 3.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddGangweiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the five views of the layout into slots 0 to 4, which the casts below depend
        // on, so the slot order must match the layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etIdCard = (EditText) bindings[4];
        // Each mapped view has its tag cleared once a field holds it.
        this.etIdCard.setTag((Object) null);
        this.etMobile = (EditText) bindings[3];
        this.etMobile.setTag((Object) null);
        this.etName = (EditText) bindings[2];
        this.etName.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.tvChooseWorkType = (TextView) bindings[1];
        this.tvChooseWorkType.setTag((Object) null);
        this.setRootTag(root);
        // Queues the first bind so the views reflect mData, which is still null here, before any
        // setData call.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the mask, because executeBindings treats bits 1 and 2
            // alike.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @SuppressWarnings("RedundantIfStatement")
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the mask, and again after every
            // setData or invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves mData unchanged,
        // and a value of the wrong type for id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            this.setData((Entity_TeamOrignize.ChildItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setData(@Nullable Entity_TeamOrignize.ChildItem Data) {
        // mData is written outside the lock, while the flag bit is set inside it.
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of property 1, then schedules executeBindings. A null item is allowed
        // and later passes null text to all four views.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public Entity_TeamOrignize.ChildItem getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the mask in one locked step, so a setData arriving during this pass
            // sets a new bit and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String dataId_card = null;
        String dataTeam_type_exp = null;
        String dataName = null;
        String dataMobile = null;
        Entity_TeamOrignize.ChildItem data = this.mData;
        // For example, after setData from a clear state the mask is 1, and 1 & 3 = 1, so the
        // getters run. With a null item they are skipped and the strings stay null.
        if ((dirtyFlags & 3L) != 0L && data != null) {
            dataId_card = data.getId_card();
            dataTeam_type_exp = data.getTeam_type_exp();
            dataName = data.getName();
            dataMobile = data.getMobile();
        }

        // The views are written whenever a bit is set, even when data is null, so the null strings
        // are passed on rather than the update being skipped.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.etIdCard, dataId_card);
            TextViewBindingAdapter.setText(this.etMobile, dataMobile);
            TextViewBindingAdapter.setText(this.etName, dataName);
            TextViewBindingAdapter.setText(this.tvChooseWorkType, dataTeam_type_exp);
        }

    }

    @NonNull
    public static FragmentAddGangweiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The four-argument overload goes through DataBindingUtil,
        // which creates this class for the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddGangweiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAddGangweiBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_gangwei, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddGangweiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddGangweiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then leaves the root tag check to bind.
        return bind(inflater.inflate(R.layout.fragment_add_gangwei, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddGangweiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddGangweiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from fragment_add_gangwei and puts the tag it found in the
        // exception message.
        if (!"layout/fragment_add_gangwei_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentAddGangweiBinding(bindingComponent, view);
        }
    }
}
