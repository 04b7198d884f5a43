/*
 * Shows seven movie categories as tabs over a ViewPager, each page a ListScrollFragment for one
 * category id. onCreateView binds the views, fills the pager adapter, links the tab bar to the
 * pager and then restyles the tab labels. The order matters because the tabs take their titles
 * from the adapter and exist only after setupWithViewPager. The adapter's list sets the page count
 * and titles, while getItem builds each page with its own id.
 */
package com.bralevex.playgo.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bralevex.playgo.R;

import java.util.ArrayList;
import java.util.List;

public class MoviesV2Fragment extends Fragment {

    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        ButterKnife.bind(this, view);

        setupPager(viewPager);

        tabLayout.setupWithViewPager(viewPager);
        setTabFonts();
        return view;
    }


    // Setup viewPager adapter
    private void setupPager(ViewPager viewPager) {
        MoviesPagerAdapter adapter = new MoviesPagerAdapter(getChildFragmentManager());

        // Titles here and ids in getItem match by position, so reordering or adding a page means
        // changing both.
        adapter.addPage(new ListScrollFragment(), "ACCIÓN");
        adapter.addPage(new ListScrollFragment(), "INFANTILES");
        adapter.addPage(new ListScrollFragment(), "TERROR");
        adapter.addPage(new ListScrollFragment(), "COMEDIA");
        adapter.addPage(new ListScrollFragment(), "DRAMA");
        adapter.addPage(new ListScrollFragment(), "CRISTIANAS");
        adapter.addPage(new ListScrollFragment(), "DOCUMENTALES");

        viewPager.setAdapter(adapter);
    }


    //Setup tab font
    private void setTabFonts() {
        // Relies on the tab bar's first child holding one ViewGroup per tab, with the label among
        // that tab's children.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabChild = vgTab.getChildAt(i);
                // Each TextView loads the Typeface from the assets again, once per label.
                if (tabChild instanceof TextView) {
                    ((TextView) tabChild).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montserrat-Light.otf"), Typeface.NORMAL);

                }
            }
        }

        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * getCount reports how many pages addPage stored; getItem returns a stored fragment only for a
     * position it has no case for.
     */
    private class MoviesPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public MoviesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment
            // for that position, so a page is built once and later swipes reuse it. Example:
            // position 2 gives the TERROR page with id "113784".
            if(position==0){
                return ListScrollFragment.newInstance("113786", false);
            }else if(position==1){
                return ListScrollFragment.newInstance("113785", false);
            }else if(position==2){
                return ListScrollFragment.newInstance("113784", false);
            }else if(position==3){
                return ListScrollFragment.newInstance("113783", false);
            }else if(position==4){
                return ListScrollFragment.newInstance("113709", false);
            }else if(position==5){
                return ListScrollFragment.newInstance("113707", false);
            }else if(position==6){
                return ListScrollFragment.newInstance("113705", false);
            }

            // With seven pages added, positions 0 to 6 all have cases above, so this line returns
            // a stored fragment only if more pages are added.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
