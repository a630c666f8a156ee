/*
 * Binds a product detail screen to an Entity_MatrailDetail. The constructor maps the inflated view
 * tree into a 37-slot array, keeps typed references to the views and marks everything dirty so
 * that a first rebind runs. setData stores the entity, raises dirty bit 0x1 and schedules a
 * rebind. executeBindings then copies seven string getters into seven unnamed TextViews. The dirty
 * bits sit in mDirtyFlags and are read and cleared under the object's lock, which the setters also
 * take, and the static inflate and bind methods are the entry points that build an instance.
 */
package com.bradatec.pshlaowu.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.entity.webShop.Entity_MatrailDetail;
import com.bradatec.pshlaowu.view.MyCircleImageView;
import com.bradatec.pshlaowu.view.pullZoomView.MyPullScrollView;

/**
 * Holds one field per view of interest: public final fields for views that have an id, private
 * mboundView fields for views whose text comes from the data, and mData as the only bound
 * variable.
 */
public class ActivityMatrialDetailBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Ids fill slots 8 to 36,
     * and slots 0 to 7 are the views found by their binding tags, so the size of 37 passed in the
     * constructor must stay one above the largest slot here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pullScrollView, 8);
        sViewsWithIds.put(R.id.relative_viewpage_parent, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.tv_showNum, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.tv_chooseType, 13);
        sViewsWithIds.put(R.id.ll_showButt, 14);
        sViewsWithIds.put(R.id.mciv_headTop, 15);
        sViewsWithIds.put(R.id.tvNickName, 16);
        sViewsWithIds.put(R.id.tv_desc, 17);
        sViewsWithIds.put(R.id.tv_type_exp, 18);
        sViewsWithIds.put(R.id.to_all_comment, 19);
        sViewsWithIds.put(R.id.textView5, 20);
        sViewsWithIds.put(R.id.webView, 21);
        sViewsWithIds.put(R.id.rl_topBar, 22);
        sViewsWithIds.put(R.id.ll_back, 23);
        sViewsWithIds.put(R.id.labourdetail_back, 24);
        sViewsWithIds.put(R.id.topbar_title, 25);
        sViewsWithIds.put(R.id.rl_Num, 26);
        sViewsWithIds.put(R.id.textMessCount, 27);
        sViewsWithIds.put(R.id.ll_butt, 28);
        sViewsWithIds.put(R.id.ll_contact_service, 29);
        sViewsWithIds.put(R.id.ll_mineShop, 30);
        sViewsWithIds.put(R.id.textView6, 31);
        sViewsWithIds.put(R.id.activity_project_collect_parent, 32);
        sViewsWithIds.put(R.id.rbCollect, 33);
        sViewsWithIds.put(R.id.tv_addCar, 34);
        sViewsWithIds.put(R.id.tv_onceBuy, 35);
        sViewsWithIds.put(R.id.Activity_bottomKeyBroad, 36);
    }
    @NonNull
    public final LinearLayout ActivityBottomKeyBroad;
    @NonNull
    public final LinearLayout activityProjectCollectParent;
    @NonNull
    public final ImageView labourdetailBack;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llButt;
    @NonNull
    public final LinearLayout llContactService;
    @NonNull
    public final LinearLayout llMineShop;
    @NonNull
    public final LinearLayout llShowButt;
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
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final MyCircleImageView mcivHeadTop;
    @NonNull
    public final MyPullScrollView pullScrollView;
    @NonNull
    public final RadioButton rbCollect;
    @NonNull
    public final RelativeLayout relativeViewpageParent;
    @NonNull
    public final LinearLayout rlNum;
    @NonNull
    public final LinearLayout rlTopBar;
    @NonNull
    public final TextView textMessCount;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView toAllComment;
    @NonNull
    public final TextView topbarTitle;
    @NonNull
    public final TextView tvAddCar;
    @NonNull
    public final TextView tvChooseType;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvOnceBuy;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvShowNum;
    @NonNull
    public final TextView tvTypeExp;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final WebView webView;
    /**
     * The entity being shown. It may be null, in which case every bound text is set to null on the
     * next pass.
     */
    @Nullable
    private Entity_MatrailDetail mData;

    /**
     * Expects a root view that carries the layout tag checked in bind. The super argument of 0
     * means no observable fields are tracked, which matches onFieldChange always returning false.
     */
    public ActivityMatrialDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and fills all 37 slots. Each cast below must match the view type in
        // the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.ActivityBottomKeyBroad = (LinearLayout) bindings[36];
        this.activityProjectCollectParent = (LinearLayout) bindings[32];
        this.labourdetailBack = (ImageView) bindings[24];
        this.llBack = (LinearLayout) bindings[23];
        this.llButt = (LinearLayout) bindings[28];
        this.llContactService = (LinearLayout) bindings[29];
        this.llMineShop = (LinearLayout) bindings[30];
        this.llShowButt = (LinearLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, since the field now holds the
        // reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mcivHeadTop = (MyCircleImageView) bindings[15];
        this.pullScrollView = (MyPullScrollView) bindings[8];
        this.rbCollect = (RadioButton) bindings[33];
        this.relativeViewpageParent = (RelativeLayout) bindings[9];
        this.rlNum = (LinearLayout) bindings[26];
        this.rlTopBar = (LinearLayout) bindings[22];
        this.textMessCount = (TextView) bindings[27];
        this.textView5 = (TextView) bindings[20];
        this.textView6 = (TextView) bindings[31];
        this.toAllComment = (TextView) bindings[19];
        this.topbarTitle = (TextView) bindings[25];
        this.tvAddCar = (TextView) bindings[34];
        this.tvChooseType = (TextView) bindings[13];
        this.tvDesc = (TextView) bindings[17];
        this.tvNickName = (TextView) bindings[16];
        this.tvOnceBuy = (TextView) bindings[35];
        this.tvShare = (TextView) bindings[12];
        this.tvShowNum = (TextView) bindings[11];
        this.tvTypeExp = (TextView) bindings[18];
        this.viewPager = (ViewPager) bindings[10];
        this.webView = (WebView) bindings[21];
        // Links the root view to this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // Marks all bindings dirty so the first pass fills the seven texts even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the invalidate-all bit. executeBindings
                // tests the mask 0x3, so 0x2 alone is enough to refresh every text.
                mDirtyFlags = 0x2L;
        }
        // Schedules the pass rather than running it, so the views update later or on
        // executePendingBindings.
        requestRebind();
    }

    /**
     * Returns true from the moment any bit is set until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the only id this binding routes to setData. Any other id returns false so the caller
     * can tell the variable was not set. A value of the wrong type throws ClassCastException at
     * the cast, while null passes through and clears the data.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setData((Entity_MatrailDetail) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the entity, then sets bit 0x1 under the lock. notifyPropertyChanged tells observers
     * of this binding that variable 1 changed, and requestRebind schedules the text update, so no
     * view changes during this call.
     */
    public void setData(@Nullable Entity_MatrailDetail Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public Entity_MatrailDetail getData() {
        return mData;
    }

    /**
     * Always false because no observable fields are registered. Edits made inside the entity after
     * setData reach the views only when setData or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind pass. Right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so
     * all seven texts are written. After setData alone the flags are 0x1 and the same happens.
     * With flags of 0, nothing is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the same lock the setters use, so a bit raised during
        // this pass survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFreightExp = null;
        java.lang.String dataMonthlySales = null;
        java.lang.String dataGoodsNameExp = null;
        com.bradatec.pshlaowu.entity.webShop.Entity_MatrailDetail data = mData;
        java.lang.String dataGoodsCommentNum = null;
        java.lang.String dataMoqExp = null;
        java.lang.String dataGoodPriceExp = null;
        java.lang.String dataIsFreeExp = null;

        // Both blocks use the mask 0x3 because the one variable and the invalidate-all bit affect
        // the same seven views.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every string stays null, so the views are cleared instead of
                // keeping their old text.
                if (data != null) {
                    // read data.freight_exp
                    dataFreightExp = data.getFreight_exp();
                    // read data.monthly_sales
                    dataMonthlySales = data.getMonthly_sales();
                    // read data.goods_name_exp
                    dataGoodsNameExp = data.getGoods_name_exp();
                    // read data.goods_comment_num
                    dataGoodsCommentNum = data.getGoods_comment_num();
                    // read data.moq_exp
                    dataMoqExp = data.getMoq_exp();
                    // read data.good_price_exp
                    dataGoodPriceExp = data.getGood_price_exp();
                    // read data.is_free_exp
                    dataIsFreeExp = data.getIs_free_exp();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Getter to view: goods_name_exp to 1, good_price_exp to 2, is_free_exp to 3,
            // freight_exp to 4, monthly_sales to 5, moq_exp to 6, goods_comment_num to 7.
            // TextViewBindingAdapter.setText skips the call to the view when the text has not
            // changed.
            TextViewBindingAdapter.setText(this.mboundView1, dataGoodsNameExp);
            TextViewBindingAdapter.setText(this.mboundView2, dataGoodPriceExp);
            TextViewBindingAdapter.setText(this.mboundView3, dataIsFreeExp);
            TextViewBindingAdapter.setText(this.mboundView4, dataFreightExp);
            TextViewBindingAdapter.setText(this.mboundView5, dataMonthlySales);
            TextViewBindingAdapter.setText(this.mboundView6, dataMoqExp);
            TextViewBindingAdapter.setText(this.mboundView7, dataGoodsCommentNum);
        }
    }

    /**
     * Delegates with the default component. The view is attached to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static ActivityMatrialDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding that DataBindingUtil creates for this layout id, and the cast relies on
     * that layout being bound to this class.
     */
    @NonNull
    public static ActivityMatrialDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMatrialDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_matrial_detail, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMatrialDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then hands the root to bind for the tag
     * check.
     */
    @NonNull
    public static ActivityMatrialDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_matrial_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMatrialDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals the layout marker string. Any other tag, including
     * null, throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static ActivityMatrialDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_matrial_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMatrialDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
