/*
 * Tab bar built as a RecyclerView with one grid column per tab that switches fragments inside a
 * container view. Callers chain begin with a fragment manager and container id, optional text
 * colors, one addFragment per tab, an optional setSelect, then commit. Each tab's fragment is
 * either one already in the manager under its index tag or a new one from EasyRouter. A cell click
 * goes through BottomProvider to setCurrent, which hides the added fragments, adds or shows the
 * chosen one in one transaction and rebinds all cells; the provider holds the selected position.
 */
package com.frame.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvilin.base.frame.easyrouter.EasyRouter;
import com.dorvilin.ui.adapter.multi.ItemViewProvider;
import com.dorvilin.ui.adapter.multi.Items;
import com.dorvilin.ui.adapter.multi.MultiItemViewHolder;
import com.dorvilin.ui.adapter.multi.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Map;

public class BottomNavigationView extends RecyclerView {
    private FragmentManager mFragmentManager;
    private int mFrameId;
    private OnNavigationItemSelectedListener mOnNavigationItemSelectedListener;
    private int selectTextColor;
    private int normalTextColor;
    /**
     * Requested start tab from setSelect; commit resets it to 0 when it is not below the tab
     * count.
     */
    private int current = 0;
    private ArrayList<BottomNavigationItem> mBottomNavigationItems;
    private BottomProvider mBottomProvider;
    private MultiTypeAdapter mAdapter;
    private ArrayList<Fragment> mFragments;
    /**
     * Positions whose fragments are already in the manager, with key and value both the index;
     * used as a set to choose between hide, show and add.
     */
    private ArrayMap<Integer, Integer> mCacheFragment;


    public BottomNavigationView(Context context) {
        super(context);
        init();
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        mCacheFragment = new ArrayMap<>();
        mFragments = new ArrayList<>();
        mBottomProvider = new BottomProvider();
        mAdapter = new MultiTypeAdapter(new Items());
        mBottomProvider.setOnItemClickListener((adapterPostion, item) -> {
            setCurrent(adapterPostion);
        });
        mAdapter.register(BottomNavigationItem.class, mBottomProvider);
    }


    /**
     * Must be called before addFragment, which needs the manager and the item list created here.
     */
    public BottomNavigationView begin(FragmentManager fragmentManager, int frameId) {
        this.mFragmentManager = fragmentManager;
        this.mFrameId = frameId;
        mBottomNavigationItems = new ArrayList<>();
        return this;
    }

    /**
     * Colors set before this call are copied into the item, so the color setters must come first.
     * The tag is the tab index: on the third call the manager is searched for tag "2", and a
     * fragment found there is reused and marked as added so setCurrent shows it instead of adding
     * it again. Otherwise EasyRouter builds one from RoutePath, cast to Fragment.
     */
    public BottomNavigationView addFragment(int title, int normalImg, int selectImg, String RoutePath) {
        Fragment fragment = mFragmentManager.findFragmentByTag(String.valueOf(mFragments.size()));
        if (fragment != null) {
            mCacheFragment.put(mFragments.size(), mFragments.size());
        } else {
            fragment = (Fragment) EasyRouter.build(RoutePath).navigation();
        }
        mFragments.add(fragment);
        mBottomNavigationItems.add(new BottomNavigationItem(title, normalImg, selectImg).setNormalTextColor(normalTextColor).setSelectTextColor(selectTextColor));
        return this;
    }


    public BottomNavigationView setSelect(int current) {
        this.current = current;
        return this;
    }

    /**
     * Needs at least one tab, as GridLayoutManager rejects a span count below 1. With 3 tabs and
     * setSelect(5), current becomes 0. The provider starts at -1, so this first setCurrent passes
     * the same-position check.
     */
    public void commit() {
        int size = mBottomNavigationItems.size();
        setLayoutManager(new GridLayoutManager(getContext(), size));
        setAdapter(mAdapter);
        mAdapter.refresh(mBottomNavigationItems);
        int currentPosition = current >= size ? 0 : current;
        this.current = currentPosition;
        setCurrent(currentPosition);
    }


    /**
     * Goes ahead only outside a layout pass, for a position that differs from the selected one and
     * lies within the tabs; any other call, an out-of-range index included, is reported as
     * onNavigationItemSelectedAgain. All added fragments are hidden, then the target is added
     * under its index tag on first use or shown again, when an OnFragmentSelectedListener fragment
     * is told. The listener runs before commitAllowingStateLoss, which lets the switch proceed
     * after state was saved.
     */
    public void setCurrent(int currentPosition) {
        if (!isComputingLayout() && (getCurrentPosition() != currentPosition) && currentPosition >= 0 && currentPosition < mFragments.size()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            Fragment fragment;
            for (Map.Entry<Integer, Integer> entry : mCacheFragment.entrySet()) {
                transaction.hide(mFragments.get(entry.getKey()));
            }
            if (!mCacheFragment.containsKey(currentPosition)) {
                fragment = mFragments.get(currentPosition);
                mCacheFragment.put(currentPosition, currentPosition);
                transaction.add(mFrameId, fragment, String.valueOf(currentPosition));
            } else {
                fragment = mFragments.get(currentPosition);
                transaction.show(fragment);
                if (fragment instanceof OnFragmentSelectedListener) {
                    OnFragmentSelectedListener fragmentSelectedListener = (OnFragmentSelectedListener) fragment;
                    fragmentSelectedListener.onFragmentSelected();
                }
            }
            if (mOnNavigationItemSelectedListener != null)
                mOnNavigationItemSelectedListener.onNavigationItemSelected(currentPosition);
            transaction.commitAllowingStateLoss();
            // The provider's position changes only here, and every cell is rebound so the old tab
            // loses its selected look.
            mBottomProvider.setCurrentPosition(currentPosition);
            mAdapter.notifyDataSetChanged();
        } else {
            if (mOnNavigationItemSelectedListener != null) {
                mOnNavigationItemSelectedListener.onNavigationItemSelectedAgain(currentPosition);
            }
        }
    }


    public BottomNavigationView setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public BottomNavigationView setNormalTextColor(int selectTextColor) {
        this.normalTextColor = selectTextColor;
        return this;
    }

    public BottomNavigationView setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.mOnNavigationItemSelectedListener = listener;
        return this;
    }

    private static class BottomProvider extends ItemViewProvider<BottomNavigationItem> {

        /**
         * -1 means no tab selected yet, which lets the first setCurrent from commit through.
         */
        private int bottomCurrent = -1;

        @Override
        protected void convert(MultiItemViewHolder holder, BottomNavigationItem item, int position) {
            BottomNavigationConvert.convert(holder, item, position, bottomCurrent);
        }

        public void setCurrentPosition(int current) {
            bottomCurrent = current;
        }

        public int getCurrentPosition() {
            return bottomCurrent;
        }

        @Override
        protected int getItemLayoutId() {
            return BottomNavigationConvert.layout();
        }
    }

    public int getCurrentPosition() {
        return mBottomProvider.getCurrentPosition();
    }

    /**
     * The index is checked against the adapter data, so calls before commit do nothing, as do
     * calls during a layout pass; a count of 0 or less hides the badge once the cell is rebound.
     */
    public void showBadge(int index, int brage) {
        if (mAdapter != null && index >= 0 && index < mAdapter.getData().size() && !isComputingLayout()) {
            BottomNavigationItem item = mBottomNavigationItems.get(index);
            item.badgeNumber = brage;
            mAdapter.notifyItemChanged(index, item);
        }
    }

    public Fragment getFragment(int index) {
        if (index >= 0 && index < mFragments.size()) {
            return mFragments.get(index);
        }
        return null;
    }

    /**
     * A count of -1 is treated by the cell binding as no badge.
     */
    public void hideBadge(int index) {
        if (mAdapter != null && index >= 0 && index < mAdapter.getData().size() && !isComputingLayout()) {
            BottomNavigationItem item = mBottomNavigationItems.get(index);
            item.badgeNumber = -1;
            mAdapter.notifyItemChanged(index, item);
        }
    }

    /**
     * onNavigationItemSelectedAgain receives every call that setCurrent turns away, not only
     * repeat taps.
     */
    public interface OnNavigationItemSelectedListener {
        void onNavigationItemSelected(int index);

        void onNavigationItemSelectedAgain(int index);
    }


    /**
     * For tab fragments that want a callback when shown again after being hidden; it is not called
     * when the fragment is first added.
     */
    public interface OnFragmentSelectedListener {
        void onFragmentSelected();
    }
}
