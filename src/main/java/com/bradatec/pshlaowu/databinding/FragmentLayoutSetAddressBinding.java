/*
 * Binds the fragment_layout_set_address form to a nullable Entity_FullAddress held in mData:
 * consignee, mobile, pc_name and address fill the name, phone, area and full-address views. The
 * four label views, the default toggle and the submit view are held by id only and get no value
 * from mData. setData marks bit 0x1 and invalidateAll bit 0x2 of mDirtyFlags, each followed by a
 * rebind request. executeBindings reads and clears those bits under the lock, then writes all four
 * texts whenever either bit was set.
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
import com.bradatec.pshlaowu.entity.webShop.goods.Entity_FullAddress;

public class FragmentLayoutSetAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take indices 5 to 10, after the root at 0 and the four data-bound
        // views at 1 to 4.
        sViewsWithIds.put(R.id.textLineName, 5);
        sViewsWithIds.put(R.id.textLinePhone, 6);
        sViewsWithIds.put(R.id.textLineArea, 7);
        sViewsWithIds.put(R.id.textLineAllAddress, 8);
        sViewsWithIds.put(R.id.rb_isDefault, 9);
        sViewsWithIds.put(R.id.buttSubmit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView buttSubmit;
    @NonNull
    public final android.widget.EditText editAllAddress;
    @NonNull
    public final android.widget.TextView editArea;
    @NonNull
    public final android.widget.EditText editName;
    @NonNull
    public final android.widget.EditText editPhone;
    @NonNull
    public final com.zcw.togglebutton.ToggleButton rbIsDefault;
    @NonNull
    public final android.widget.TextView textLineAllAddress;
    @NonNull
    public final android.widget.TextView textLineArea;
    @NonNull
    public final android.widget.TextView textLineName;
    @NonNull
    public final android.widget.TextView textLinePhone;
    // variables
    @Nullable
    private Entity_FullAddress mData;

    public FragmentLayoutSetAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so changes inside Entity_FullAddress reach the views only through a
        // new setData or invalidateAll.
        super(bindingComponent, root, 0);
        // Fills an 11-slot array; each cast below must match the view type at its index, including
        // the toggle at 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.buttSubmit = (android.widget.TextView) bindings[10];
        this.editAllAddress = (android.widget.EditText) bindings[4];
        // Lookup tags are cleared only on the data-bound views at indices 0 to 4; views found by
        // id are left as they are.
        this.editAllAddress.setTag(null);
        // editArea is declared as a TextView, unlike the other three bound fields, which are
        // EditTexts; it still receives pc_name below.
        this.editArea = (android.widget.TextView) bindings[3];
        this.editArea.setTag(null);
        this.editName = (android.widget.EditText) bindings[1];
        this.editName.setTag(null);
        this.editPhone = (android.widget.EditText) bindings[2];
        this.editPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbIsDefault = (com.zcw.togglebutton.ToggleButton) bindings[9];
        this.textLineAllAddress = (android.widget.TextView) bindings[8];
        this.textLineArea = (android.widget.TextView) bindings[7];
        this.textLineName = (android.widget.TextView) bindings[5];
        this.textLinePhone = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Queues the first pass, which writes the four texts from mData, or null text if mData is
        // not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, which is harmless because both bits trigger
                // the same refresh.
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
        // Here the only accepted variable id is 1; any other id returns false and leaves mData
        // unchanged.
        if (1 == variableId) {
            setData((Entity_FullAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable Entity_FullAddress Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed; combined with a pending 0x2 the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, then schedules executeBindings rather than writing
        // the views immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public Entity_FullAddress getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together means a setData during this pass raises a new
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataConsignee = null;
        java.lang.String dataMobile = null;
        Entity_FullAddress data = mData;
        java.lang.String dataPc_name = null;
        java.lang.String dataAddress = null;

        // Both flag bits pass the 0x3 mask, e.g. 0x3 & 0x3 = 3, so the getters run after either a
        // setData or an invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data all four strings stay null and each view gets null text.
                if (data != null) {
                    // read data.consignee
                    dataConsignee = data.getConsignee();
                    // read data.mobile
                    dataMobile = data.getMobile();
                    // read data.pc_name
                    dataPc_name = data.getPc_name();
                    // read data.address
                    dataAddress = data.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes only the four address texts; rbIsDefault and buttSubmit are never set from
            // mData.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editAllAddress, dataAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editArea, dataPc_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editName, dataConsignee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editPhone, dataMobile);
        }
    }

    @NonNull
    public static FragmentLayoutSetAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLayoutSetAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and attaches only when attachToRoot is true.
        return (FragmentLayoutSetAddressBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_layout_set_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLayoutSetAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLayoutSetAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes the root through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_layout_set_address, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLayoutSetAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLayoutSetAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker exactly; otherwise a RuntimeException
        // names the tag it found.
        if (!"layout/fragment_layout_set_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLayoutSetAddressBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
