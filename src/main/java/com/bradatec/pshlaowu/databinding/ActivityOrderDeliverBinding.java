/*
 * Binds an order delivery screen to an Entity_OrderDetail. The constructor maps the view tree into
 * 16 slots, keeps typed references to the views and marks all bindings dirty. setData records the
 * entity and sets dirty bit 0x1, and the later executeBindings pass copies order_sn, consignee,
 * mobile and address into four unnamed TextViews. The setters and the binding pass share the dirty
 * bits under the object's lock, and the static inflate and bind methods create instances.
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

import com.andview.refreshview.XRefreshView;
import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.webShop.Entity_OrderDetail;
import com.bradatec.pshlaowu.view.MyListView;
import com.bradatec.pshlaowu.view.TopBar;
import com.zcw.togglebutton.ToggleButton;

public class ActivityOrderDeliverBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map: ids fill slots 5 to 15 and slots 0 to 4 are the tagged bound views, hence
     * the 16 slots passed in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topBar, 5);
        sViewsWithIds.put(R.id.xrefreshview, 6);
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.ll_ChooseKuaiDi, 8);
        sViewsWithIds.put(R.id.ll_showType, 9);
        sViewsWithIds.put(R.id.ll_ChooseWuliu, 10);
        sViewsWithIds.put(R.id.et_Scan, 11);
        sViewsWithIds.put(R.id.tv_Code, 12);
        sViewsWithIds.put(R.id.rb_isDefault, 13);
        sViewsWithIds.put(R.id.tv_confirm, 14);
        sViewsWithIds.put(R.id.Activity_bottomKeyBroad, 15);
    }
    @NonNull
    public final LinearLayout ActivityBottomKeyBroad;
    @NonNull
    public final EditText etScan;
    @NonNull
    public final MyListView listView;
    @NonNull
    public final TextView llChooseKuaiDi;
    @NonNull
    public final TextView llChooseWuliu;
    @NonNull
    public final LinearLayout llShowType;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final ToggleButton rbIsDefault;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final XRefreshView xrefreshview;
    /**
     * Null is allowed and clears the four texts on the next pass.
     */
    @Nullable
    private Entity_OrderDetail mData;

    /**
     * Passes 0 local fields to super, so nothing inside the entity is observed.
     */
    public ActivityOrderDeliverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 16 slots. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ActivityBottomKeyBroad = (LinearLayout) bindings[15];
        this.etScan = (EditText) bindings[11];
        this.listView = (MyListView) bindings[7];
        this.llChooseKuaiDi = (TextView) bindings[8];
        this.llChooseWuliu = (TextView) bindings[10];
        this.llShowType = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the lookup tag now that the field holds the reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rbIsDefault = (ToggleButton) bindings[13];
        this.topBar = (TopBar) bindings[5];
        this.tvCode = (TextView) bindings[12];
        this.tvConfirm = (TextView) bindings[14];
        this.xrefreshview = (XRefreshView) bindings[6];
        // Links the root view to this binding for later lookup from the view.
        setRootTag(root);
        // Starts with bit 0x2 set, so the first pass writes all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2. Because executeBindings masks with 0x3, this
                // still forces every text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter call and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1 is accepted. Other ids return false, and a value that is not an
            // Entity_OrderDetail throws ClassCastException.
            if (1 == variableId) {
                setData((Entity_OrderDetail) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x1, tells observers that variable 1 changed, then schedules a rebind, so no text
     * is set during this call.
     */
    public void setData(@Nullable Entity_OrderDetail Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public Entity_OrderDetail getData() {
        return mData;
    }

    /**
     * Always false: with no observed fields, changes inside the entity need another setData or
     * invalidateAll to show.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a bit set during the pass triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataConsignee = null;
        java.lang.String dataMobile = null;
        java.lang.String dataOrderSn = null;
        com.bradatec.pshlaowu.entity.webShop.Entity_OrderDetail data = mData;
        java.lang.String dataAddress = null;

        // After setData the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run. Flags of 0 skip
        // both blocks and leave the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // Null data keeps all four strings null, which clears the views.
                if (data != null) {
                    // read data.consignee
                    dataConsignee = data.getConsignee();
                    // read data.mobile
                    dataMobile = data.getMobile();
                    // read data.order_sn
                    dataOrderSn = data.getOrder_sn();
                    // read data.address
                    dataAddress = data.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // order_sn goes to view 1, consignee to 2, mobile to 3 and address to 4. The adapter
            // skips unchanged text.
            TextViewBindingAdapter.setText(this.mboundView1, dataOrderSn);
            TextViewBindingAdapter.setText(this.mboundView2, dataConsignee);
            TextViewBindingAdapter.setText(this.mboundView3, dataMobile);
            TextViewBindingAdapter.setText(this.mboundView4, dataAddress);
        }
    }

    /**
     * Delegates with the default binding component.
     */
    @NonNull
    public static ActivityOrderDeliverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDeliverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderDeliverBinding) DataBindingUtil.inflate(inflater, R.layout.activity_order_deliver, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDeliverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, then routes through bind for the tag check.
     */
    @NonNull
    public static ActivityOrderDeliverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order_deliver, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDeliverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the root's tag equals the layout marker string. A null tag
     * fails too.
     */
    @NonNull
    public static ActivityOrderDeliverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_deliver_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDeliverBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
