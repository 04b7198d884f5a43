/*
 * Shows three series categories as tabs over a ViewPager, each page a ListScrollFragment for one
 * category id. Views are found with findViewById. The pager adapter is set before the tab bar is
 * linked, so the tabs take their titles from it, and the labels are restyled once the tabs exist.
 * The search menu item is consumed without any action.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevex.playgo.R;

import java.util.ArrayList;
import java.util.List;

public class SeriesTabsFragment extends Fragment {

  ViewPager viewPager;
  TabLayout tabLayout;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
   }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tabs, container, false);
    viewPager = (ViewPager) view.findViewById(R.id.viewpager);
    setupPager(viewPager);
    tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
    tabLayout.setupWithViewPager(viewPager);
    setTabFonts();
    return view;
  }

  // Setup viewPager adapter
  private void setupPager(ViewPager viewPager) {
    SeriesPagerAdapter adapter = new SeriesPagerAdapter(getChildFragmentManager());
    // Titles here and ids in getItem pair up by position; a new tab needs both a title and a case
    // there.
    adapter.addPage(new ListScrollFragment(), "SERIES");
    adapter.addPage(new ListScrollFragment(), "ANIMADAS");
    adapter.addPage(new ListScrollFragment(), "CLÁSICA");
    viewPager.setAdapter(adapter);
  }


  //Setup tab font
  private void setTabFonts() {
    // Expects the tab bar's first child to hold one ViewGroup per tab, with the label among that
    // tab's children.
    ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
    int tabsCount = vg.getChildCount();
    for (int j = 0; j < tabsCount; j++) {
      ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
      int tabChildsCount = vgTab.getChildCount();
      for (int i = 0; i < tabChildsCount; i++) {
        View tabChild = vgTab.getChildAt(i);
        // The Typeface is loaded from the assets again for each label.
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

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Take appropriate action for each action item click

    int id = item.getItemId();
    // Returning true marks the search item handled, so it goes no further; any other item goes to
    // the default handling.
    if (id == R.id.menu_search) {
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * The page count is the number of addPage calls; the stored fragments serve only positions that
   * getItem has no case for.
   */
  private class SeriesPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public SeriesPagerAdapter(FragmentManager fm) {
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
      // Runs once per position while the child FragmentManager lacks that page. Example: position
      // 1 gives the ANIMADAS page with id "113788".
      if(position==0){
        return ListScrollFragment.newInstance("113787", false);
      }else if(position==1){
        return ListScrollFragment.newInstance("113788", false);
      }else if(position==2){
        return ListScrollFragment.newInstance("113789", false);
      }

      return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }
  }
}
