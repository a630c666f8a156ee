/*
 * Abstract base activity that builds its content in a fixed order during onCreate, keeps a
 * tag-keyed cache of BaseFragment instances plus a list of tags used as a back stack, and switches
 * the visible fragment with show/hide transactions whose slide direction follows the order
 * fragments were added. Key presses go first to the fragment on top of the tag stack, then to an
 * optional press-back-twice exit. Activity results fan out to registered listeners. Network
 * requests go through the shared net utility with this activity as the INetEvent listener. The
 * toast, popup loader and loading dialog are each created once and reused.
 */
package com.bradatec.pshlaowu.base.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bradatec.pshlaowu.R;
import com.bradatec.pshlaowu.base.fragment.BaseFragment;
import com.bradatec.pshlaowu.dialog.LoadingDialog;
import com.bradatec.pshlaowu.dialog.SimpleDialog;
import com.bradatec.pshlaowu.utils.animationUtil.AnimationUtil;
import com.bradatec.pshlaowu.utils.annotationUtil.AnnotationUtil;
import com.bradatec.pshlaowu.utils.app.ActivityManageUtil;
import com.bradatec.pshlaowu.utils.app.ActivityUtil;
import com.bradatec.pshlaowu.utils.app.AppUtil;
import com.bradatec.pshlaowu.utils.net.BaseHttpResponse;
import com.bradatec.pshlaowu.utils.net.INetEvent;
import com.bradatec.pshlaowu.utils.net.IRequest;
import com.bradatec.pshlaowu.utils.net.NetUtilFactory;
import com.bradatec.pshlaowu.utils.other.umeng.umengUtil;
import com.bradatec.pshlaowu.view.PopLoadView;
import com.bradatec.pshlaowu.view.TopBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: BaseFragmentActivity
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements INetEvent{

    /**
     * Root view set in onCreate: either the view from getLayoutView, or the root looked up after
     * inflating getLayoutId; stays null if neither yields a layout.
     */
    protected View mContentView;
    /**
     * 点击返回键事件（为 true 时双击返回键退出）
     */
    protected boolean BackState = false;

    /**
     * 第一次点击 返回时间
     */
    long BackTime = -1;


    /**
     * Null until addOnActivityResult first runs; onActivityResult checks for null before
     * iterating.
     */
    protected List<onActivityResult> ResultEvents;

    /**
     * FragmentManager
     */
    protected FragmentManager _fm;


    /**
     * 当前显示的Fragment 对应的Tag
     */
    protected String ShowFragmentTag = "";


    /**
     * ToaDialog reuses this dialog only when it is non-null; while it is null, each ToaDialog call
     * creates a new dialog.
     */
    protected SimpleDialog _mDialog = null;
    /**
     * One toast reused by Toa, so later messages replace the text of the same toast instead of
     * creating new ones.
     */
    protected Toast toast;
    /**
     * Created on the first displayLoad call; IsLoad and LoadDismiss treat null as not showing.
     */
    PopLoadView popLoadView ;
    /**
     * 注解功能总开关，可以单独的 在Activity中进行开关
     *
     * @return
     */

    public abstract boolean getAnnotationSate();


    /**
     * Used only when getLayoutView returns null; a value of zero or less sets no content view and
     * leaves mContentView null.
     */
    protected abstract int getLayoutId();


    /**
     * 底部功能键背景色
     */
    protected int mColor = Color.parseColor("#000000");

    /**
     * Hook run after annotation injection and ClassInit, so injected views and the fragment
     * collections already exist.
     */
    protected void findView() {
    }

    /**
     * Hook run after getSavedInstanceState and before onBind.
     */
    protected void DataInit() {
    }


    /**
     * Runs before any setContentView call, which requestWindowFeature requires; in steep mode it
     * removes the title, makes the status bar translucent and locks portrait.
     */
    protected void classInit() {
        if (AppUtil.IsSteepMode()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);//取消标题
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 取消横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Removes the tag from the visible-tag stack and, when it was present, tells the fragment
     * cached under it that it left the top; the fragment is read from the cache only, not through
     * getFragment.
     */
    public boolean removeStack(String tag) {
        boolean result = false;

        if (fragment_stack != null && fragment_stack.contains(tag)) {
            if(fragment_stack.remove(tag)){
                _map_fragment.get(tag).onQuitTopStack();
            }
        }
        return result;
    }

    /**
     * 当前显示的 Fragment 栈，默认每次只有一位元素，
     */
    public List<String> fragment_stack;
    /**
     * 缓存Fragment 集合 前提是进行了 addframent
     */
    protected Map<String, BaseFragment> _map_fragment;
    /**
     * switchFragment compares index positions here to pick the slide direction; adding a tag twice
     * appends it again, and indexOf uses its first position.
     */
    protected List<String> fragment_add_order;// 添加次数集合，修正 切换时Fragment动画 方向

    /**
     * Non-null only when the activity is recreated from saved state, which is what makes
     * _CreateDetection clear restored fragments.
     */
    private Bundle mCreateBundle;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each registered non-null listener then receives the result in registration order.
        super.onActivityResult(requestCode, resultCode, data);

        if (ResultEvents != null) {
            for (onActivityResult event : ResultEvents) {
                if (event != null) {
                    event.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * No method here removes listeners, and duplicates are kept, so adding the same listener twice
     * delivers each result twice.
     */
    public void addOnActivityResult(onActivityResult resultPross) {
        if (ResultEvents == null) {
            ResultEvents = new ArrayList<onActivityResult>();
        }
        ResultEvents.add(resultPross);
    }

    /**
     * Subclass hooks may rely on every earlier step in this sequence: registration with the
     * activity manager, window features, removal of restored fragments, content view, annotation
     * injection, fragment collections, then findView, getSavedInstanceState, DataInit and onBind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mCreateBundle = savedInstanceState;
        ActivityManageUtil.getInstance().pushToStatic(this.getClass(),
                setLaunchType());

        classInit();
        // Runs before any content or fragment setup, so fragments restored by the framework are
        // gone before subclasses add fresh ones.
        _CreateDetection();

        View view = getLayoutView();

        if (view == null) {
            int temp = getLayoutId();
            if (temp > 0) {
                setContentView(temp);

                // setContentView with a resource id returns nothing, so the root is looked up from
                // the activity afterwards.
                mContentView = AppUtil.getRootView(BaseFragmentActivity.this);

            }
        } else {
            setContentView(view);
            mContentView = view;
        }

        if (getAnnotationSate()) {
            AnnotationUtil.ViewInject(this, true);
        }

        // Not the same method as classInit above: this one creates the fragment cache and stacks,
        // so fragment methods must not be used from anything that runs earlier in onCreate.
        ClassInit();
        findView();


        getSavedInstanceState(savedInstanceState);

        DataInit();

        onBind();
    }

    /**
     * On recreation, removes every fragment the FragmentManager restored in one committed
     * transaction, because the tag cache and stacks here start empty; for example, three restored
     * fragments give one transaction with three removes.
     */
    protected void _CreateDetection() {
        if (getCreateBundle() != null) {
            FragmentManager fm = getSupportFragmentManager();
            List<Fragment> FlistTemp = fm.getFragments();
            if (FlistTemp != null && FlistTemp.size() > 0) {
                FragmentTransaction ftr = fm.beginTransaction();
                for (int i = 0; i < FlistTemp.size(); i++) {
                    ftr.remove(FlistTemp.get(i));
                }
                ;
                ftr.commit();
            }
        }
    }

    /**
     * Receives the same bundle as onCreate, which is null on a fresh start.
     */
    protected void getSavedInstanceState(Bundle savedInstanceState) {

    }

    protected Bundle getCreateBundle() {
        return mCreateBundle;
    }

    /**
     * Gives the view named by getBottomKeyLayoutId full width, the navigation bar height and
     * mColor as background, but only when an id other than -1 is supplied and the device has a
     * navigation bar. The params are LinearLayout params, so the view's parent must be a
     * LinearLayout.
     */
    protected void BottomKeyBroadPross() {

        int lid = getBottomKeyLayoutId();

        if (lid != -1 && AppUtil.checkDeviceHasNavigationBar(this)) {
            View tempView = findViewById(lid);

            if (tempView != null) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        AppUtil.getNavigationBarHeight(BaseFragmentActivity.this)
                );
                tempView.setLayoutParams(lp);
                tempView.setBackgroundColor(mColor);
            }

        }
    }

    /**
     * 底部功能键展示的 布局Id
     *
     * @return -1 表示该Activity 不需要注入
     */
    public int getBottomKeyLayoutId() {
        return -1;
    }

    public void setBottomKeyColor(int color) {
        // Stored only; the color reaches the view on the next BottomKeyBroadPross call.
        mColor = color;

    }

    protected ActivityManageUtil.ACTIVITY_START_TYPE setLaunchType() {
        // Default launch type passed to the activity manager in onCreate; subclasses override it
        // to change how they are registered.
        return ActivityManageUtil.ACTIVITY_START_TYPE.Standard;
    }


    /**
     * Creates fresh collections, so calling it again drops every cached fragment and stack entry.
     * Hashtable rejects null keys and values, so a fragment whose tag is null cannot be cached.
     */
    protected void ClassInit() {
        _fm = getSupportFragmentManager();
        _map_fragment = new Hashtable<String, BaseFragment>();
        fragment_stack = new ArrayList<String>();
        fragment_add_order = new ArrayList<String>();

    }

    public FragmentManager getFM() {
        return _fm;
    }

    /**
     * True enables the press-back-twice exit in onKeyDown.
     */
    public void setActivityBackType(boolean BackState) {
        this.BackState = BackState;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean backState = false;
        if (fragment_stack.size() > 0) {
            // The top of the tag stack is the last list element; that fragment gets the key first,
            // and true from it stops all further handling.
            BaseFragment base = getFragment(fragment_stack.get(fragment_stack.size() - 1));
            if (base != null) {
                backState = base.onKeyDown(keyCode, event);
            }
        }

        if (backState)
            return backState;

        // With double-back enabled, the first back press shows a toast and records the time, and a
        // second press within 2000 ms finishes; this branch returns false. Example: presses at
        // 10000 and 11500 ms differ by 1500, so the activity finishes; a second press at 13000
        // instead shows the toast again and restarts the wait. BackTime starts at -1, so the first
        // press shows the toast.
        if (BackState && keyCode == KeyEvent.KEYCODE_BACK) {
            long temp = new Date().getTime();

            if (temp - // 当点击时间 与上次点击 返回的时间 差值大于2000毫秒 ，执行 Toast
                    BackTime > 2000) {
                Toa("请再按一下退出应用");
                BackTime = temp;
            } else {
                finish();
            }
        } else {
            // The result of the super call is returned whenever no fragment handled the key.
            backState = super.onKeyDown(keyCode, event);
        }

        return backState;
    }

    /**
     * Reuses _mDialog with the new text when it exists; otherwise it shows a new one-button
     * dialog.
     */
    public SimpleDialog ToaDialog(String str) {
        SimpleDialog result = _mDialog;
        if (result == null) {
            result = SimpleDialog.ShowDialogOne(this, str);

        } else {
            result.setContextTex(str)
                    .show();
        }
        return result;
    }

    /**
     * Long duration; calls during an existing toast swap its text and show it again.
     */
    public void Toa(String str) {
        if (toast == null) {
            toast = Toast.makeText(BaseFragmentActivity.this, str,
                    Toast.LENGTH_LONG);
        } else {
            toast.setText(str);
        }
        toast.show();
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fires every time the window regains focus, not only the first time.
        if (hasFocus) {
            onActivityFocus();
        }

    }

    protected void onActivityFocus() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The finish animation is applied on every pause as well as in finish.
        AnimationUtil.MyAnimationType m = getFinshAnimation();
        if (m != null) {
            ActivityUtil.setActivityAnimation(
                    BaseFragmentActivity.this,
                    m);
        }

        // Paired with the umengUtil call in onResume.
        umengUtil.onPause(this);
    }




    /**
     * Last hook in onCreate, run after DataInit.
     */
    protected void onBind() {

    }

    /**
     * Creates the loader lazily and shows it only when it is not already showing, so repeated
     * calls do not stack loaders.
     */
    protected void displayLoad(){
        if (popLoadView == null) {
            popLoadView = new PopLoadView(this);
        }
        if (!IsLoad()) {
            popLoadView.ShowLoad();
        }
    }

    protected boolean IsLoad(){
        boolean result = false;
        if (popLoadView != null) {
            result = popLoadView.IsShow();
        }
        return result;
    }

    /**
     * 加载框隐藏，当处于显示时
     * */
    protected void LoadDismiss(){
        if (popLoadView != null) {
            popLoadView.dismiss();
        }
    }


    /**
     * Caches by tag and appends the tag to the add order. A second fragment with the same tag
     * replaces the cached one but adds another order entry, and the returned cache size stays the
     * same.
     */
    public int AddFragment(BaseFragment baseFragment) {

        _map_fragment.put(baseFragment.getFragmentTag(), baseFragment);
        fragment_add_order.add(baseFragment.getFragmentTag());

        return _map_fragment.size();
    }

    /**
     * Only the cache entry goes; the tag stays in fragment_add_order and fragment_stack, and the
     * fragment stays in the FragmentManager.
     */
    public boolean RemoveFragment(String tag) {
        return _map_fragment.remove(tag) == null ? false : true;
    }

    /**
     * On a cache miss, falls back to the FragmentManager by tag and caches what it finds; a
     * fragment of another type under that tag makes the cast throw ClassCastException.
     */
    public BaseFragment getFragment(String tag) {
        BaseFragment temp = _map_fragment.get(tag);
        if (temp == null) {
            temp = (BaseFragment) _fm.findFragmentByTag(tag);
            if (temp != null) {
                _map_fragment.put(tag, temp);
            }
        }
        return temp;
    }

    /**
     * 结束Activity时执行的动画
     */
    public AnimationUtil.MyAnimationType getFinshAnimation() {
        // Null means no custom animation, and both onPause and finish then skip
        // setActivityAnimation.
        return null;
    }

    ;

    @Override
    public void finish() {

        // Order matters: set the animation, drop the activity from the activity manager, then
        // finish.
        AnimationUtil.MyAnimationType m = getFinshAnimation();
        if (m != null) {
            ActivityUtil.setActivityAnimation(
                    BaseFragmentActivity.this,
                    m);
        }

        ActivityManageUtil.getInstance().finishActivity(
                BaseFragmentActivity.this);
        super.finish();
    }

    /**
     * Each concrete subclass must implement this; the type code and payload carry no meaning
     * inside this class.
     */
    public abstract Object onChildFragmentEvent(BaseFragment source,
                                                int type, Object object);


    /**
     * Iterates the live Hashtable, so changing the cache during iteration except through the
     * iterator throws ConcurrentModificationException; entry order is unspecified.
     */
    public Iterator<Map.Entry<String, BaseFragment>> getFragmentIter() {
        Iterator<Map.Entry<String, BaseFragment>> iter = _map_fragment.entrySet()
                .iterator();
        return iter;
    }


    /**
     * Queues work on the caller's transaction, which the caller must commit. A resid of 0 skips
     * add, show and hide and only records the fragment. With IsShow the tag is pushed, becomes the
     * shown tag and the fragment gets onTopStack; otherwise the fragment is hidden.
     */
    public void AddFragment(FragmentTransaction ftr, int resid,
                            BaseFragment fragment, boolean IsShow) {

        if (resid != 0) {
            ftr.add(resid, fragment, fragment.getFragmentTag());
        }

        AddFragment(fragment);

        if (IsShow) {
            if (resid != 0) {
                ftr.show(fragment);
            }
            // 如果添加显示的
            fragment_stack.add(fragment.getFragmentTag());
            ShowFragmentTag = fragment.getFragmentTag();

            /**Fragment 添加，如果开放fragment_stack时，名称是所需的*/
            fragment.onTopStack();
        } else {
            if (resid != 0) {
                ftr.hide(fragment);
            }
        }
    }

    public void HideFragment(String InTag, String OutTag) {
        HideFragment(InTag, OutTag, true);
    }

    public void ShowFragment(String InTag, String OutTag) {
        ShowFragment(InTag, OutTag, true);
    }

    /**
     * Forward transition with right-slide animations. Nothing happens when InTag resolves to no
     * fragment; when OutTag resolves to none, the incoming fragment is shown without hiding
     * anything. fragment_stack is left for callers to manage.
     */
    public void ShowFragment(String InTag, String OutTag,
                             boolean Animation) {

        BaseFragment in = getFragment(InTag);
        BaseFragment out = getFragment(OutTag);

        if (in != null) {
            ShowFragmentTag = InTag;

            in.onTopStack();

            FragmentTransaction ftr = getFM().beginTransaction();

            if (Animation)
                ftr.setCustomAnimations(R.anim.animation_slide_right_in,
                        R.anim.animation_slide_right_out);
            ftr.show(in);
            if (out != null) {

                out.onQuitTopStack();

                ftr.hide(out);
            }
            ftr.commit();
        }
    }


    /**
     * Backward counterpart of ShowFragment, using left-slide animations.
     */
    public void HideFragment(String InTag, String OutTag, boolean Animation) {

        BaseFragment in = getFragment(InTag);
        BaseFragment out = getFragment(OutTag);

        if (in != null) {
            ShowFragmentTag = InTag;

            in.onTopStack();

            FragmentTransaction ftr = getFM().beginTransaction();

            if (Animation)
                ftr.setCustomAnimations(R.anim.animation_slide_left_in,
                        R.anim.animation_slide_left_out);
            ftr.show(in);

            if (out != null) {
                ftr.hide(out);
                out.onQuitTopStack();
            }
            ftr.commit();
        }
    }

    /**
     * Picks the direction from add order: when the current fragment was added later than the new
     * one, the backward animation is used, otherwise the forward one. Example: order [a,b,c]
     * showing c, switching to a gives last=2 and curr=0, so HideFragment.
     */
    private void switchFragment(String newFragment, boolean Animation) {
        int last, curr;
        last = fragment_add_order.indexOf(ShowFragmentTag);
        curr = fragment_add_order.indexOf(newFragment);
        if (last > curr) {
            HideFragment(newFragment, ShowFragmentTag, Animation);
        } else {
            ShowFragment(newFragment, ShowFragmentTag, Animation);
        }

        /**当前将显示的作为栈中唯一元素，更新fragment_stack*/
        fragment_stack.clear();
        // Whatever the stack held, it is reset to the new tag alone.
        fragment_stack.add(newFragment);

    }

    /**
     * 带动画切换显示 showFragmentTag 对应的 Fragment.
     *
     * @param showFragmentTag
     *            当前显示的 Fragment的Tag
     */
    public void ShowFragmentAnimation(String showFragmentTag) {
        switchFragment(showFragmentTag, true);
    }

    /**
     * 不带动画切换显示 showFragmentTag 对应的 Fragment.
     *
     * @param showFragmentTag
     *            当前显示的 Fragment的Tag
     */
    public void ShowFragmentUnAnimation(String showFragmentTag) {
        switchFragment(showFragmentTag, false);
    }

    /**
     * 退出Fragment 栈中最上层的 Fragment，栈为空时返回 'Title'，
     * 否则返回 出栈后栈顶的Tag.
     *
     * @return
     */
    public String QuitFragmentStatk() {
        // size is the top index. With two or more entries it pops the top, transitions back to the
        // entry below and returns that tag; with one entry it returns it without changes; with
        // none it returns "Title". Example: [a,b,c] gives size=2, hides c and shows b, leaves
        // [a,b] and returns b.
        String Result = "Title";
        int size = fragment_stack.size() - 1;
        if (size > 0) {
            String In = fragment_stack.get(size - 1);
            String Out = fragment_stack.get(size);

            fragment_stack.remove(size);

            HideFragment(In, Out);
            Result = fragment_stack.get(size - 1);

        } else if (size == 0) {
            Result = fragment_stack.get(0);

        }

        return Result;
    }

    public Object _SendBrotherFragment(String goFragmentTag, int type,
                                       Object object) {

        Object result = null;

        // getFragment falls back to the FragmentManager, unlike SendDataByTag; null is returned
        // when no fragment is found.
        BaseFragment temp = getFragment(goFragmentTag);

        if (temp != null) {
            result = temp.onEvent(type, object);
        }
        return result;
    }

    /**
     * 将Fragment注册到Tag栈中
     */
    public void PushFragmentStack(String PushTag, String QuitTag) {

        // Skips the push when PushTag is already on top, so repeated pushes do not duplicate it; a
        // tag lower in the stack is pushed again as a new entry.
        if (fragment_stack.size() <= 0
                || !fragment_stack.get(fragment_stack.size() - 1).equals(PushTag)) {
            fragment_stack.add(PushTag);
            ShowFragment(PushTag, QuitTag);
        }
    }

    public void PushFragmentStack(String PushTag) {
        // An empty stack means nothing is hidden; the empty tag resolves to no fragment.
        if (fragment_stack.size() == 0) {
            fragment_stack.add(PushTag);
            ShowFragment(PushTag, "");
        } else {
            PushFragmentStack(PushTag,
                    fragment_stack.get(fragment_stack.size() - 1));
        }
    }

    /**
     * 根据 Fragmen栈中 元素的多少，退出一层Fragmen
     *
     * @param autoExit true 说明退无可退的情况下，结束该Activity
     * @param topBar   回退后用于显示标题的 TopBar
     * @return 如果 Fragment只剩最后一个 ，并且 autoExit 为false。就说明不能在回退了。这时返回false
     */
    public boolean AutoQuitStack(boolean autoExit, TopBar topBar) {
        // With one entry it finishes or returns false. Otherwise it pops and shows the popped-to
        // tag as the title; an empty stack also lands here, so the title becomes "Title" and the
        // result stays true.
        boolean result = true;
        if (fragment_stack.size() == 1) {
            if (autoExit) {
                finish();
            } else {
                result = false;
            }
        } else {
            String title = QuitFragmentStatk();
            if (topBar != null) {
                topBar.setTex_title(title);
            }
        }
        return result;
    }

    /**
     * @param autoExit true 说明退无可退的情况下，结束该Activity
     * @return 如果 Fragment只剩最后一个 ，并且 autoExit 为false。就说明不能在回退了。这时返回false
     */
    public boolean AutoQuitStack(boolean autoExit) {
        return AutoQuitStack(autoExit, null);
    }

    /**
     * Goes through onKeyDown, including any subclass override, so fragment handling and the
     * double-back exit apply.
     */
    public void SimulationBack() {
        // A synthetic back-key down event is passed here.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down, hides the soft keyboard when the focused view is an EditText and the
        // touch lands outside it, then dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the event position with the EditText bounds in window coordinates; comparisons are
     * strict, so points on the edge count as outside. Example: a 300×50 field at (0,100) keeps the
     * keyboard for (150,120) and hides it for (150,200).
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * A non-null return takes priority over getLayoutId in onCreate.
     */
    public View getLayoutView() {
        return null;
    }

    public View getContentView() {
        return mContentView;
    }


    /**
     * Reads the cache only, so a fragment known only to the FragmentManager yields null here.
     */
    public BaseFragment getTopStackFragment() {
        BaseFragment baseFragment = null;
        if (fragment_stack.size() > 0) {
            baseFragment = _map_fragment.get(fragment_stack.get(fragment_stack.size() - 1));
        }
        return baseFragment;
    }

    public Object SendDataByTopStack(int eventCode, Object object) {
        Object result = null;
        BaseFragment baseFragment = getTopStackFragment();
        if (baseFragment != null) {
            result = baseFragment.onEvent(eventCode, object);
        }

        return result;
    }

    public Object SendDataByTag(String SendTag, int eventCode, Object object) {
        Object result = null;
        // Cache only, with no FragmentManager fallback, unlike _SendBrotherFragment.
        BaseFragment baseFragment = _map_fragment.get(SendTag);
        if (baseFragment != null) {
            result = baseFragment.onEvent(eventCode, object);
        }
        return result;
    }


/********************************************************Net*****************************************************************/

    /**
     * @return 当前 Activity
     */
    public Context getContext() {
        return this;
    }

    public String SendRequest(IRequest request) {
        // Passes this activity as the INetEvent listener for the request.
        return NetUtilFactory.getInstance().getNetUtil().SendRequest(request, this);
    }

    public boolean StopRequest(String Key) {
        return NetUtilFactory.getInstance().getNetUtil().CloseRequest(Key);
    }

    /**
     * Empty defaults; subclasses override only the callbacks they need.
     */
    @Override
    public void onResponseOk(BaseHttpResponse Responedata) {

    }

    @Override
    public void onResponseError(BaseHttpResponse Responedata) {

    }

    @Override
    public void onCancel(BaseHttpResponse Responedata) {

    }

    protected LoadingDialog loadingDialog;

    /**
     * The dialog is created once with the first text, and later show calls pass their own text. A
     * show request while the dialog is visible is ignored, so its text does not change.
     */
    public void showAndDismissLoadDialog(boolean isShow, String strContent) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, strContent);
        }
        if (isShow) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show(strContent);
            }
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    //判断是否正在加载
    public boolean IsLoadDialogShow() {
        // Creates the dialog if needed so the query has an object to ask.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, null);
        }
        return loadingDialog.isShowing();
    }


    @Override
    protected void onResume() {
        super.onResume();
        umengUtil.onResume(this);

        // Fade transition applied on every resume, including returns from other activities.
        int in = android.R.anim.fade_in;
        int out = android.R.anim.fade_out;
        overridePendingTransition(in, out);
    }
}
