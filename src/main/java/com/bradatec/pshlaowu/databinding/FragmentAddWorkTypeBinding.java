/*
 * Ties a fragment_add_work_type view tree to one Entity_WorkType. The static inflate and bind
 * methods create the object, and the constructor finds three views by id. setData stores the
 * entity and sets a dirty bit, and executeBindings later copies name, num_exp and desc into those
 * views. mDirtyFlags is the state these steps share, and every method reads or writes it under
 * synchronized(this).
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
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.userEntity.Entity_WorkType;

/**
 * Binds an Entity_WorkType (name, num_exp, desc) into the three fields of fragment_add_work_type;
 * all views are found by id.
 */
public class FragmentAddWorkTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is a slot in the array the constructor gets from mapBindings. Slots run from
        // 1 to 3, so that array needs length 4.
        sViewsWithIds.put(R.id.tv_ChooseWorker, 1);
        sViewsWithIds.put(R.id.et_Num, 2);
        sViewsWithIds.put(R.id.et_Desc, 3);
    }

    @NonNull
    public final EditText etDesc;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final TextView tvChooseWorker;
    @Nullable
    private Entity_WorkType mData;
    /**
     * Bit 1 means mData changed and bit 2 means a full rebind was asked for. Starting at -1 sets
     * every bit, so hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddWorkTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvChooseWorker = (TextView) bindings[1];
        this.etNum = (EditText) bindings[2];
        this.etDesc = (EditText) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than ORing into them, so a pending bit 1
            // is dropped. Bit 2 alone still passes the mask of 3 in executeBindings.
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
        // Only id 1 is handled here, and any other id returns false. A null passes the cast and
        // clears the data, while a non-null object of another type throws ClassCastException.
        if (1 == variableId) {
            this.setData((Entity_WorkType) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setData(@Nullable Entity_WorkType Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public Entity_WorkType getData() {
        return this.mData;
    }

    /**
     * Always false, because the constructor registered 0 observed fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Texts are written only once data is set, so the layout's own hints show on a new entry.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setData that arrives during
            // the pass sets a fresh bit and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Entity_WorkType data = this.mData;
        // After construction and setData, the flags are 2|1 = 3, and 3 & 3 is non-zero, so all
        // three texts are written. Setting null later writes nothing, so the old texts stay on
        // screen.
        if ((dirtyFlags & 3L) != 0L && data != null) {
            TextViewBindingAdapter.setText(this.tvChooseWorker, data.getName());
            TextViewBindingAdapter.setText(this.etNum, data.getNum_exp());
            TextViewBindingAdapter.setText(this.etDesc, data.getDesc());
        }

    }

    @NonNull
    public static FragmentAddWorkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddWorkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAddWorkTypeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_work_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddWorkTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddWorkTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the returned root is not attached to any
        // view tree.
        return bind(inflater.inflate(R.layout.fragment_add_work_type, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddWorkTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddWorkTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is checked before any lookup, so a view from another layout fails here with its
        // tag in the message.
        if (!"layout/fragment_add_work_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentAddWorkTypeBinding(bindingComponent, view);
        }
    }
}
