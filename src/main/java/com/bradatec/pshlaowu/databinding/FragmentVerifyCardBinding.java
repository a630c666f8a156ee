/*
 * Binds the fragment_verify_card layout to an Entity_UserInfo, showing the user's bank card in
 * bankStatus and bank name in tvBankInfo. setUser, or setVariable with id 2, stores the user, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes
 * and clears the flags under the object's lock, and reads both getters whenever either bit is set.
 * The static inflate and bind factories build the instance, and bind first checks that the root
 * view carries this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;

public class FragmentVerifyCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView bankStatus;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBankInfo;
    @Nullable
    private Entity_UserInfo mUser;
    /**
     * Bit 0x1 marks a new user and 0x2 a full invalidation; it starts with every bit set, and the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVerifyCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings finds the 3 tagged views: index 0 is the root LinearLayout, 1 is tvBankInfo
        // and 2 is bankStatus; each tag is then cleared once the view is held in a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bankStatus = (TextView) bindings[2];
        this.bankStatus.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBankInfo = (TextView) bindings[1];
        this.tvBankInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is replaced, but 0x2 alone still
            // passes the 0x3 mask in executeBindings and rereads the user.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false and leaves the binding unchanged.
        if (2 == variableId) {
            setUser((Entity_UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable Entity_UserInfo User) {
        // Only the flag update below is synchronized; the field itself is written outside the
        // lock.
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public Entity_UserInfo getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super gets 0 local fields), so changes inside the
        // user object do not rebind; setUser must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setUser during this pass
            // sets fresh bits and schedules another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGoodsBankName = null;
        java.lang.String userGoodsBankCard = null;
        com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo User = mUser;

        // Mask 0x3 covers both bits; with a null user both strings stay null and the two text
        // views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (User != null) {
                // read user.goods_bank_name
                userGoodsBankName = User.getGoods_bank_name();
                // read user.goods_bank_card
                userGoodsBankCard = User.getGoods_bank_card();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The card number goes into bankStatus and the bank name into tvBankInfo.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankStatus, userGoodsBankCard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankInfo, userGoodsBankName);
        }
    }

    @NonNull
    public static FragmentVerifyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerifyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentVerifyCardBinding>inflate(inflater, R.layout.fragment_verify_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentVerifyCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerifyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which applies the tag check.
        return bind(inflater.inflate(R.layout.fragment_verify_card, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentVerifyCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerifyCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // throws a RuntimeException.
        if (!"layout/fragment_verify_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVerifyCardBinding(bindingComponent, view);
    }
}
