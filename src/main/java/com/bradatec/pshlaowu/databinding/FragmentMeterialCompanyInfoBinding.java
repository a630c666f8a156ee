/*
 * Connects the fragment_meterial_company_info form to an Entity_UserInfo: eleven text fields show
 * the matching getter results, and two further views are only exposed as fields. setUser stores
 * the user, raises dirty bit 1, notifies listeners and requests a rebind. executeBindings later
 * copies the user's values into the views. The constructor's invalidateAll raises bit 2, so a
 * first pass runs even if no user is set, and it clears every bound field to null text. Instances
 * come from the static inflate and bind methods, which check the root view's tag.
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
import com.bradatec.pshlaowu.entity.userEntity.Entity_UserInfo;

public class FragmentMeterialCompanyInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText etBusinessScope;
    public final EditText etCharter;
    public final EditText etCompanyIntelligence;
    public final EditText etCompanyName;
    public final EditText etCorporate;
    public final EditText etEmpiricalMode;
    public final EditText etMAddress;
    public final EditText etMainBusiness;
    public final EditText etMemberContacts;
    private final LinearLayout mboundView0;
    public final TextView tvChooseArea;
    public final TextView tvChooseTime;
    public final TextView tvChooseTimer;
    public final TextView tvSubmit;
    /**
     * Bit 1 (value 1) means the user changed and bit 2 (value 2) means a full invalidation.
     * executeBindings tests the two together with the mask 3.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Entity_UserInfo mUser;

    static {
        sViewsWithIds.put(R.id.tv_chooseArea, 12);
        sViewsWithIds.put(R.id.tv_Submit, 13);
    }

    public FragmentMeterialCompanyInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0, the eleven bound fields at 1 to 11, and tvChooseArea and
        // tvSubmit at 12 and 13.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etBusinessScope = (EditText) bindings[7];
        // The views that receive data are mapped without listed ids, and each one's tag is cleared
        // after mapping. tvChooseArea and tvSubmit, found by id, keep their tags.
        this.etBusinessScope.setTag(null);
        this.etCharter = (EditText) bindings[8];
        this.etCharter.setTag(null);
        this.etCompanyIntelligence = (EditText) bindings[10];
        this.etCompanyIntelligence.setTag(null);
        this.etCompanyName = (EditText) bindings[1];
        this.etCompanyName.setTag(null);
        this.etCorporate = (EditText) bindings[9];
        this.etCorporate.setTag(null);
        this.etEmpiricalMode = (EditText) bindings[2];
        this.etEmpiricalMode.setTag(null);
        this.etMAddress = (EditText) bindings[5];
        this.etMAddress.setTag(null);
        this.etMainBusiness = (EditText) bindings[3];
        this.etMainBusiness.setTag(null);
        this.etMemberContacts = (EditText) bindings[4];
        this.etMemberContacts.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChooseArea = (TextView) bindings[12];
        this.tvChooseTime = (TextView) bindings[6];
        this.tvChooseTime.setTag(null);
        this.tvChooseTimer = (TextView) bindings[11];
        this.tvChooseTimer.setTag(null);
        this.tvSubmit = (TextView) bindings[13];
        setRootTag(root);
        // Starts the first pass. With flags at 2, executeBindings writes the user's values, or
        // null text when no user is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits, including the initial -1, with the invalidation bit
            // alone.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the same id that setUser passes to notifyPropertyChanged. Other ids are
        // refused with false.
        if (2 == variableId) {
            setUser((Entity_UserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable Entity_UserInfo User) {
        // The reference is stored before the bit is raised, so a pass triggered by this call reads
        // the new user.
        this.mUser = User;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells registered property listeners that variable 2 changed, then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public Entity_UserInfo getUser() {
        return this.mUser;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String mUserMain_business;
        String mUserOperating_period;
        String mUserM_address;
        String mUserBusiness_scope;
        String mUserEmpirical_mode;
        String mUserDate;
        String mUserCompany_intelligence;
        String mUserCharter;
        String mUserCorporate;
        String mUserCompany_name;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Entity_UserInfo user = this.mUser;
        // Declared with a null default, unlike its siblings, because only the else branch assigns
        // it.
        String mUserMember_contacts = null;
        // A null user, or no pending bit in mask 3, leaves every value null. Example: constructor
        // flags 2 with no user gives 2 & 3 = 2, so the write block below still runs and sets every
        // field's text to null.
        if ((dirtyFlags & 3) == 0 || user == null) {
            mUserMain_business = null;
            mUserOperating_period = null;
            mUserM_address = null;
            mUserBusiness_scope = null;
            mUserEmpirical_mode = null;
            mUserDate = null;
            mUserCompany_intelligence = null;
            mUserCharter = null;
            mUserCorporate = null;
            mUserCompany_name = null;
        } else {
            // Each getter result goes unchanged to one view. getDate fills tvChooseTime and
            // getOperating_period fills tvChooseTimer, and neither is an EditText.
            mUserMain_business = user.getMain_business();
            mUserOperating_period = user.getOperating_period();
            mUserM_address = user.getM_address();
            mUserBusiness_scope = user.getBusiness_scope();
            mUserEmpirical_mode = user.getEmpirical_mode();
            mUserDate = user.getDate();
            mUserCompany_intelligence = user.getCompany_intelligence();
            mUserCharter = user.getCharter();
            mUserCorporate = user.getCorporate();
            mUserCompany_name = user.getCompany_name();
            mUserMember_contacts = user.getMember_contacts();
        }
        // Text is written only when a bit in mask 3 is set. After a pass clears the flags to 0, a
        // further pass writes nothing, and edits typed into the fields stay in place.
        if ((dirtyFlags & 3) != 0) {
            // The library adapter is used instead of calling setText directly; it is expected to
            // skip the write when the text is unchanged, which keeps the cursor in an EditText
            // being edited.
            TextViewBindingAdapter.setText(this.etBusinessScope, mUserBusiness_scope);
            TextViewBindingAdapter.setText(this.etCharter, mUserCharter);
            TextViewBindingAdapter.setText(this.etCompanyIntelligence, mUserCompany_intelligence);
            TextViewBindingAdapter.setText(this.etCompanyName, mUserCompany_name);
            TextViewBindingAdapter.setText(this.etCorporate, mUserCorporate);
            TextViewBindingAdapter.setText(this.etEmpiricalMode, mUserEmpirical_mode);
            TextViewBindingAdapter.setText(this.etMAddress, mUserM_address);
            TextViewBindingAdapter.setText(this.etMainBusiness, mUserMain_business);
            TextViewBindingAdapter.setText(this.etMemberContacts, mUserMember_contacts);
            TextViewBindingAdapter.setText(this.tvChooseTime, mUserDate);
            TextViewBindingAdapter.setText(this.tvChooseTimer, mUserOperating_period);
        }
    }

    @NonNull
    public static FragmentMeterialCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the overload that also takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeterialCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMeterialCompanyInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_meterial_company_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeterialCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeterialCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then relies on bind to confirm the layout through
        // its root tag.
        return bind(inflater.inflate(R.layout.fragment_meterial_company_info, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMeterialCompanyInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeterialCompanyInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tag that does not match this layout's tag, including a null tag, ends in a
        // RuntimeException that names the tag found.
        if ("layout/fragment_meterial_company_info_0".equals(view.getTag())) {
            return new FragmentMeterialCompanyInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
