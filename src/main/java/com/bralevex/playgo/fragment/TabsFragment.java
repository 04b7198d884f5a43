/*
 * Builds a tabbed pager of seven movie categories, where each page is a CategoryFragment that
 * loads its own JSON file from Firebase Storage. setupViewPager registers the seven titles and
 * TabLayout turns them into tabs. applyTabTypeface then sets a custom font on the tab labels. The
 * pager adapter creates each page on demand from its position, pairing index i with the title at
 * index i. A search menu is added, and selecting it is consumed without any action.
 */
package com.bralevex.playgo.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevex.playgo.R;

import java.util.ArrayList;
import java.util.List;

public class TabsFragment extends Fragment {

    ViewPager viewPager;
    TabLayout tabLayout;

    private class CategoryPagerAdapter extends FragmentPagerAdapter {
        /**
         * Filled in parallel with titles by addFragment, so index i of each list refers to the
         * same tab.
         */
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();

        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }

        public CategoryPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void addFragment(Fragment fragment, String str) {
            this.fragments.add(fragment);
            this.titles.add(str);
        }

        /**
         * Seven after setupViewPager, one for each addFragment call.
         */
        public int getCount() {
            return fragments.size();
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager holds no page for the
         * position. Positions 0 to 6 map to storage paths in the same order as the titles; for
         * example, 2 gives TERROR and files/terror.json. The fragment passed to addFragment would
         * be returned only for a position above 6.
         */
        public Fragment getItem(int i) {
            if (i == 0) {
                return CategoryFragment.newInstance("files/accion.json");
            }
            if (i == 1) {
                return CategoryFragment.newInstance("files/infantiles.json");
            }
            if (i == 2) {
                return CategoryFragment.newInstance("files/terror.json");
            }
            if (i == 3) {
                return CategoryFragment.newInstance("files/comedia.json");
            }
            if (i == 4) {
                return CategoryFragment.newInstance("files/drama.json");
            }
            if (i == 5) {
                return CategoryFragment.newInstance("files/cristianas.json");
            }
            return i == 6 ? CategoryFragment.newInstance("files/documentales.json") : this.fragments.get(i);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_tabs, viewGroup, false);
        this.viewPager = inflate.findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager so that the TabLayout builds its tabs
        // from the adapter's titles.
        setupViewPager(this.viewPager);
        this.tabLayout = inflate.findViewById(R.id.tabLayout);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Runs after the tabs exist, since it walks the tab views.
        applyTabTypeface();
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_search, menu);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_search) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager keeps the category pages nested inside this fragment.
        CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        // The order of these calls fixes both the tab order and the page count.
        categoryPagerAdapter.addFragment(new CategoryFragment(), "ACCIÓN");
        categoryPagerAdapter.addFragment(new CategoryFragment(), "INFANTILES");
        categoryPagerAdapter.addFragment(new CategoryFragment(), "TERROR");
        categoryPagerAdapter.addFragment(new CategoryFragment(), "COMEDIA");
        categoryPagerAdapter.addFragment(new CategoryFragment(), "DRAMA");
        categoryPagerAdapter.addFragment(new CategoryFragment(), "CRISTIANAS");
        categoryPagerAdapter.addFragment(new CategoryFragment(), "DOCUMENTALES");
        viewPager.setAdapter(categoryPagerAdapter);
    }

    private void applyTabTypeface() {
        // Treats the TabLayout's first child as the container of the tab views, and each of its
        // children as a ViewGroup whose TextViews get the font.
        ViewGroup viewGroup = (ViewGroup) this.tabLayout.getChildAt(0);
        int tabCount = viewGroup.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            ViewGroup viewGroup2 = (ViewGroup) viewGroup.getChildAt(i);
            int childCount = viewGroup2.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                View childAt = viewGroup2.getChildAt(i2);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montserrat-Light.otf"), Typeface.NORMAL);
                }
            }
        }
        // The tabs are made visible only after the font is applied.
        this.tabLayout.setVisibility(View.VISIBLE);
    }
}
