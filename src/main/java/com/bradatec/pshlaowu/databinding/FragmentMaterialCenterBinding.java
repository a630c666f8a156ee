/*
 * Gives typed access to the twenty child views of the fragment_material_center layout, so callers
 * need no findViewById. The constructor maps the inflated tree once into the public fields, and
 * the static inflate and bind methods are the only ways to build an instance. A user object can be
 * stored through setUser or setVariable, but executeBindings writes no value into any view. Every
 * view's content is therefore set by outside code through the public fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;
import com.bradatec.pshlaowu.view.MyCircleImageView;
import com.bradatec.pshlaowu.view.TopBar;

public class FragmentMaterialCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView fragmentMyCertificationTv;
    public final TextView fragmentMyIsComplete;
    public final TextView fragmentMyItemFour;
    public final ImageView fragmentMyItemFourImg;
    public final MyCircleImageView fragmentMyUserImg;
    public final LinearLayout llAuthorMaterial;
    public final LinearLayout llBindCard;
    public final LinearLayout llCompanyInfo;
    public final LinearLayout llKefu;
    public final LinearLayout llMineShop;
    public final LinearLayout llOrderManager;
    public final LinearLayout llProductManager;
    private final LinearLayout mboundView0;
    public final TextView textMinePic;
    public final TextView textView;
    public final TopBar topBar;
    public final TextView tvIsBankExp;
    public final TextView tvIsFinish;
    public final TextView tvLayout;
    public final TextView tvMyCertification;
    public final ImageView tvMyCertificationImg;
    /**
     * Bitmask of pending binding work. It starts at -1 (every bit set), the constructor's
     * invalidateAll replaces it with 2, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Entity_UserInfo mUser;

    static {
        // The constructor reads these same slot numbers back, so changing a number here without
        // changing the matching cast there puts the wrong view in a field or throws
        // ClassCastException.
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.fragment_my_user_img, 2);
        sViewsWithIds.put(R.id.ll_companyInfo, 3);
        sViewsWithIds.put(R.id.tv_IsFinish, 4);
        sViewsWithIds.put(R.id.ll_authorMaterial, 5);
        sViewsWithIds.put(R.id.tv_myCertification_img, 6);
        sViewsWithIds.put(R.id.tv_myCertification, 7);
        sViewsWithIds.put(R.id.fragment_my_certification_tv, 8);
        sViewsWithIds.put(R.id.ll_product_manager, 9);
        sViewsWithIds.put(R.id.fragment_my_itemFour_img, 10);
        sViewsWithIds.put(R.id.fragment_my_itemFour, 11);
        sViewsWithIds.put(R.id.fragment_my_is_complete, 12);
        sViewsWithIds.put(R.id.ll_mineShop, 13);
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.ll_order_manager, 15);
        sViewsWithIds.put(R.id.textMinePic, 16);
        sViewsWithIds.put(R.id.ll_kefu, 17);
        sViewsWithIds.put(R.id.ll_bindCard, 18);
        sViewsWithIds.put(R.id.tv_is_bank_exp, 19);
        sViewsWithIds.put(R.id.tv_layout, 20);
    }

    public FragmentMaterialCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 is the array length: the root plus the twenty mapped ids. A listed id that the layout
        // lacks leaves its slot null, and the matching field stays null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.fragmentMyCertificationTv = (TextView) bindings[8];
        this.fragmentMyIsComplete = (TextView) bindings[12];
        this.fragmentMyItemFour = (TextView) bindings[11];
        this.fragmentMyItemFourImg = (ImageView) bindings[10];
        this.fragmentMyUserImg = (MyCircleImageView) bindings[2];
        this.llAuthorMaterial = (LinearLayout) bindings[5];
        this.llBindCard = (LinearLayout) bindings[18];
        this.llCompanyInfo = (LinearLayout) bindings[3];
        this.llKefu = (LinearLayout) bindings[17];
        this.llMineShop = (LinearLayout) bindings[13];
        this.llOrderManager = (LinearLayout) bindings[15];
        this.llProductManager = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is mapped without a listed id, and its tag is cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.textMinePic = (TextView) bindings[16];
        this.textView = (TextView) bindings[14];
        this.topBar = (TopBar) bindings[1];
        this.tvIsBankExp = (TextView) bindings[19];
        this.tvIsFinish = (TextView) bindings[4];
        this.tvLayout = (TextView) bindings[20];
        this.tvMyCertification = (TextView) bindings[7];
        this.tvMyCertificationImg = (ImageView) bindings[6];
        // Stores this binding on the root view, so DataBindingUtil can later look up the binding
        // from the view.
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns the flag rather than OR-ing it in, which replaces the initial -1 with a
            // single pending bit.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings has run once, because nothing
            // else shown raises a bit again.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and it is cast to Entity_UserInfo, so a value of another
        // type throws ClassCastException. Any other id returns false and leaves the state
        // unchanged.
        if (2 == variableId) {
            setUser((Entity_UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable Entity_UserInfo User) {
        // Only stores the reference. It sets no dirty bit, sends no change notification and
        // requests no rebind, so views are not refreshed by this call.
        this.mUser = User;
    }

    @Nullable
    public Entity_UserInfo getUser() {
        return this.mUser;
    }

    /**
     * Returns false because the super call registers 0 observable local fields, so no field change
     * can need a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the same lock that setters use, so a bit raised
        // concurrently is either consumed now or left for the next pass, never lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMaterialCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, then delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMaterialCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and builds the
        // binding. The cast holds only if the resource is this layout.
        return (FragmentMaterialCenterBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_material_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMaterialCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMaterialCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a container are not applied. The view is
        // then passed through bind for its tag check.
        return bind(inflater.inflate(R.layout.fragment_material_center, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMaterialCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMaterialCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag written into the layout marks which layout the view came from. Any other
        // tag, including null, makes bind throw a RuntimeException that names the tag it found.
        if ("layout/fragment_material_center_0".equals(view.getTag())) {
            return new FragmentMaterialCenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
