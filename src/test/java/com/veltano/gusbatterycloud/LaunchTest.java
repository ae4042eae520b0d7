/*
 * Launches MainActivity with or without a saved engMode preference and checks which tabs appear
 * and which one is selected. It also checks that every page fragment has a view and that every
 * generated view binding inflates its layout.
 */
package com.veltano.gusbatterycloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * A null mode leaves the preferences untouched; otherwise commit writes the value before
     * setup() takes the activity through create, start and resume.
     */
    static MainActivity launch(String engMode) {
        Context app = RuntimeEnvironment.getApplication();
        if (engMode != null) {
            app.getSharedPreferences("appVar", Context.MODE_PRIVATE).edit().putString("engMode", engMode).commit();
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static List<String> tabTitles(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    @Test
    public void launchWithoutSavedModeShowsNormalTabsWithHomeSelected() {
        MainActivity activity = launch(null);
        assertEquals(Arrays.asList("CHART", "HOME", "SET"), tabTitles(activity));
        // Without a saved mode the three tabs open on HOME, at index 1.
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }

    @Test
    public void launchInEngineeringModeShowsFiveTabsAndEveryPageOpens() {
        MainActivity activity = launch("true");
        assertEquals(Arrays.asList("RAW", "CHART", "HOME", "HIS", "SET"), tabTitles(activity));
        // In engineering mode the five tabs open on HOME, which is now index 2.
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        List<Class<?>> pages = new ArrayList<>();
        // All five pages must exist with views right after launch, not only the selected one.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertNotNull(f.getView());
            pages.add(f.getClass());
        }
        assertEquals(5, pages.size());
        for (Class<?> page : Arrays.asList(Frg1Raw.class, Frg2Chart.class, Frg32Home.class, Frg4History.class, Frg5Setting.class)) {
            assertEquals(page.getSimpleName(), true, pages.contains(page));
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = launch(null).getLayoutInflater();
        String[] names = {"ActivityEngmodeInput", "ActivityMain", "CustomSpinnerItem", "FragmentFrg1Raw",
                "FragmentFrg2Chart", "FragmentFrg31Home", "FragmentFrg32Home", "FragmentFrg3Home",
                "FragmentFrg41History", "FragmentFrg4History", "FragmentFrg5Setting", "Selecthometypedialog",
                "StorageCard"};
        for (String name : names) {
            // Binding classes are found by name and inflated by reflection through their static
            // inflate(LayoutInflater) method.
            Class<?> cls = Class.forName("com.veltano.gusbatterycloud.databinding." + name + "Binding");
            ViewBinding binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            View root = binding.getRoot();
            assertNotNull(name, root);
        }
    }
}
