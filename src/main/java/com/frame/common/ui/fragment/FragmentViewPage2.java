/*
 * Builds ViewPager2 pages from fragment class names. A Builder is made from an activity or a
 * fragment, taking its fragment manager (the child manager for a fragment), lifecycle and class
 * loader, and registers itself as a lifecycle observer. addFragment calls queue class names with
 * optional argument bundles; into() then creates an Adapter on the same manager and lifecycle and
 * sets it on the pager. The Adapter asks the Builder for the item count and for each page, which
 * the Builder instantiates through the manager's FragmentFactory. On ON_DESTROY the Builder drops
 * its pages and references.
 */
package com.frame.common.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvilin.base.utils.StringUtils;

import java.util.ArrayList;

public class FragmentViewPage2 {
    public static Builder build(FragmentActivity activity) {
        return new Builder(activity);
    }

    public static Builder build(Fragment fragment) {
        return new Builder(fragment);
    }

    /**
     * One queued page: the fragment class name and the arguments given to each instance made for
     * it.
     */
    private static class PageFragment {
        private String name;
        private Bundle bundle;

        public String getName() {
            return name;
        }

        public Bundle getBundle() {
            return bundle;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    public static class Adapter extends FragmentStateAdapter {
        /**
         * Set by Builder.into before the adapter is attached; createFragment and getItemCount both
         * read it, so an Adapter built directly needs setBuilder first.
         */
        private Builder mBuilder;

        public void setBuilder(Builder mBuilder) {
            this.mBuilder = mBuilder;
        }

        public Adapter(FragmentActivity activity) {
            super(activity);
        }

        public Adapter(Fragment fragment) {
            super(fragment);
        }

        public Adapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        /**
         * Delegates to the Builder, which returns a fresh instance on every call, as
         * FragmentStateAdapter requires.
         */
        @Override
        public Fragment createFragment(int position) {
            return mBuilder.getFragment(position);
        }

        @Override
        public int getItemCount() {
            return mBuilder.size();
        }
    }

    public static class Builder implements LifecycleEventObserver {

        private FragmentManager mFragmentManager;
        private ClassLoader mClassLoader;
        private ArrayList<PageFragment> mFragments;
        private Lifecycle mLifecycle;

        private Builder(FragmentActivity activity) {
            mFragmentManager = activity.getSupportFragmentManager();
            mLifecycle = activity.getLifecycle();
            mLifecycle.addObserver(this);
            mClassLoader = activity.getClassLoader();
        }

        private Builder(Fragment fragment) {
            mFragmentManager = fragment.getChildFragmentManager();
            mLifecycle = fragment.getLifecycle();
            mLifecycle.addObserver(this);
            // The fragment must be attached, since the class loader comes from its activity.
            mClassLoader = fragment.getActivity().getClassLoader();
        }

        /**
         * Null or empty names are skipped; the list is created on the first accepted name, so a
         * Builder with no accepted page keeps mFragments null and into() returns null.
         */
        public Builder addFragment(String fragmentName, Bundle bundle) {
            if (StringUtils.isNotEmpty(fragmentName)) {
                if (mFragments == null) {
                    mFragments = new ArrayList<>();
                }
                PageFragment fragment = new PageFragment();
                fragment.setName(fragmentName);
                fragment.setBundle(bundle);
                mFragments.add(fragment);
            }
            return this;
        }

        /**
         * Stores the class by getName(), so it is later resolved by the FragmentFactory with this
         * Builder's class loader.
         */
        public Builder addFragment(Class<? extends Fragment> fragmentClass, Bundle bundle) {
            if (fragmentClass != null) {
                addFragment(fragmentClass.getName(), bundle);
            }
            return this;
        }

        public Builder addFragment(String fragmentName) {
            return addFragment(fragmentName, null);
        }

        public Builder addFragment(Class<? extends Fragment> fragmentClass) {
            return addFragment(fragmentClass, null);
        }

        public FragmentManager getFragmentManager() {
            return mFragmentManager;
        }

        public Lifecycle getLifecycle() {
            return mLifecycle;
        }

        /**
         * Makes a new fragment from the stored name on each call and sets the stored bundle as its
         * arguments, so every instance of one page shares that Bundle object. The index must be
         * below size(); an unknown class name fails inside FragmentFactory.instantiate.
         */
        public Fragment getFragment(int index) {
            PageFragment pageFragment = mFragments.get(index);
            Fragment fragment = mFragmentManager.getFragmentFactory().instantiate(mClassLoader, pageFragment.getName());
            fragment.setArguments(pageFragment.getBundle());
            mFragments.set(index, pageFragment);
            return fragment;
        }

        public int size() {
            return mFragments.size();
        }


        /**
         * Returns null and leaves the pager untouched when viewPager2 is null or no page was
         * added, so callers must check the result.
         */
        public Adapter into(ViewPager2 viewPager2) {
            Adapter adapter = null;
            if (viewPager2 != null && mFragments != null) {
                adapter = new Adapter(mFragmentManager, mLifecycle);
                adapter.setBuilder(this);
                viewPager2.setAdapter(adapter);
            }
            return adapter;
        }


        /**
         * On destroy the list is cleared and the manager, lifecycle and class loader are dropped,
         * so the owner is not held after it is gone; the Builder is not meant to be used after
         * this.
         */
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (mFragments != null) {
                    mFragments.clear();
                }
                mFragmentManager = null;
                mLifecycle = null;
                mClassLoader = null;
            }
        }
    }
}
