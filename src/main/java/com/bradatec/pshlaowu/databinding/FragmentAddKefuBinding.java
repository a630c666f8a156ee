/*
 * Binds a layout with two text inputs and a confirm text view to an Entity_KeFuList, showing its
 * gs_name and gs_phone strings in the inputs. Static inflate and bind methods create the object.
 * The constructor fills four view slots and schedules a first bind: the root, two inputs reached
 * by tag and the confirm view reached by resource id. setData and invalidateAll set bits in a
 * lock-guarded dirty mask and request a rebind. executeBindings later clears the mask and writes
 * both strings when bit 1 or 2 is set.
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
import com.bradatec.pshlaowu.entity.webShop.Entity_KeFuList;

public class FragmentAddKefuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the confirm view is located by id, into slot 3, while slots 1 and 2 are found
        // through their layout tags.
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }

    @NonNull
    public final EditText etGsName;
    @NonNull
    public final EditText etGsPhone;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvConfirm;
    @Nullable
    private Entity_KeFuList mData;
    /**
     * All bits start set. setData uses bit 1, invalidateAll writes 2, and executeBindings tests
     * both with mask 3.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddKefuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots with 0 being the root, and the casts below rely on this order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etGsName = (EditText) bindings[1];
        this.etGsName.setTag((Object) null);
        this.etGsPhone = (EditText) bindings[2];
        this.etGsPhone.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // tvConfirm was found by id, so its tag is left as is and no data is written to it.
        this.tvConfirm = (TextView) bindings[3];
        this.setRootTag(root);
        // Schedules the first bind so the inputs are filled from mData, which is still null here.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @SuppressWarnings("RedundantIfStatement")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 1, and other ids return false. A value of another type fails the cast.
        if (1 == variableId) {
            this.setData((Entity_KeFuList) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setData(@Nullable Entity_KeFuList Data) {
        this.mData = Data;
        synchronized (this) {
            // The flag is set under the lock, while mData itself is assigned before it.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        // Notifies listeners of property 1 and schedules executeBindings. That pass reads mData
        // when it runs, so after several quick setData calls it uses the last value.
        super.requestRebind();
    }

    @Nullable
    public Entity_KeFuList getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and resets the mask in one locked step, so changes made during this pass are
            // kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Entity_KeFuList data = this.mData;
        String dataGs_name = null;
        String dataGs_phone = null;
        // For example, invalidateAll leaves the mask at 2, and 2 & 3 = 2, so both getters run if
        // data is non-null. A null item leaves both strings null.
        if ((dirtyFlags & 3L) != 0L && data != null) {
            dataGs_name = data.getGs_name();
            dataGs_phone = data.getGs_phone();
        }

        // Written for any set bit, including when data is null, so null strings are passed to the
        // inputs rather than the update being skipped.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.etGsName, dataGs_name);
            TextViewBindingAdapter.setText(this.etGsPhone, dataGs_phone);
        }

    }

    @NonNull
    public static FragmentAddKefuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddKefuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAddKefuBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_kefu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddKefuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddKefuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and leaves the root tag check to bind.
        return bind(inflater.inflate(R.layout.fragment_add_kefu, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddKefuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddKefuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag other than the one for fragment_add_kefu throws RuntimeException naming the
        // tag found.
        if (!"layout/fragment_add_kefu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentAddKefuBinding(bindingComponent, view);
        }
    }
}
