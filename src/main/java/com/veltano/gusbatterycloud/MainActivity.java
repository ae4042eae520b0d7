/*
 * Reads the stored engineering-mode flag into the shared GlobalVarClass object at startup and
 * builds a tab bar linked to a ViewPager2. It shows five pages in engineering mode and three
 * otherwise. The tab count, adapter item count, fragment choice and tab titles all branch on the
 * same GlobalPara.engMode, so they stay in step. The flag is read only here, and Frg5Setting ends
 * the process after changing it, so a mode change shows on the next launch.
 */
package com.veltano.gusbatterycloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.veltano.gusbatterycloud.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {
    /**
     * Fragments read this field in their own onCreate to share the application state.
     */
    GlobalVarClass GlobalPara;
    private ActivityMainBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate, which recreates saved fragments whose onCreate reads it.
        GlobalPara = (GlobalVarClass) getApplicationContext();
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);



        SharedPreferences  sp = getSharedPreferences("appVar", Context.MODE_PRIVATE);
        // A missing key reads as "false", so a first launch opens in normal mode whatever
        // GlobalVarClass starts with.
        String engModeOri = sp.getString("engMode", "false");
        if( engModeOri.equals("true")) {
            GlobalPara.engMode = true;
        }else
        {
            GlobalPara.engMode = false;
        }

        if(GlobalPara.engMode == true) {
            // The tab count must equal getItemCount, or tab positions would not line up with
            // pages.
            for(int i = 0;i<5;i++) binding.tabLayout.addTab(binding.tabLayout.newTab());
        }
        else {
            for(int i = 0;i<3;i++)
            binding.tabLayout.addTab(binding.tabLayout.newTab());
        }

        // keep all pages loaded so fragments do not rerun onCreateView when switching tabs
        binding.viewpager2Main.setAdapter(new v2adp(this));
        // With at most five pages, no page is more than four away from the current one, so a limit
        // of 5 keeps every page alive.
        binding.viewpager2Main.setOffscreenPageLimit(5);


        // Titles are indexed by page position, so each array's length must equal the item count
        // for its mode.
        String[] strArrayEng = new String[]{"RAW","CHART","HOME","HIS","SET" };
        String[] strArrayNormal = new String[]{"CHART","HOME","SET"};

        new TabLayoutMediator(binding.tabLayout, binding.viewpager2Main, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {

                if(GlobalPara.engMode == true)
                {
                    tab.setText(strArrayEng[position]);
                }else
                {
                    tab.setText(strArrayNormal[position]);

                }
            }
        }).attach();

        // Index 2 in engineering mode and index 1 in normal mode are both the HOME page,
        // Frg32Home.
        if(GlobalPara.engMode == true)
        {  binding.tabLayout.getTabAt(2).select();}else
        binding.tabLayout.getTabAt(1).select();


    }


    public void showMsgL(String str)
    {Toast toast = Toast.makeText(MainActivity.this,str,Toast.LENGTH_SHORT);
        toast.show();}


    /**
     * An inner class, so it reads the activity's GlobalPara to pick pages by mode.
     */
    public class v2adp extends FragmentStateAdapter {

        public v2adp(FragmentActivity fragmentActivity) {
            super(fragmentActivity);


        }

        @Override
        public Fragment createFragment(int position) {

            // Stays null only for a position outside getItemCount. ViewPager2 does not request
            // such positions.
            Fragment frg = null;

            if(GlobalPara.engMode == true) {
                switch (position) {
                    case 0:

                        frg = new Frg1Raw();
                        break;

                    case 1:

                        frg = new Frg2Chart();
                        break;

                    case 2:

                        frg = new Frg32Home();
                        break;

                    case 3:
                        frg = new Frg4History();
                        break;

                    case 4:
                        frg = new Frg5Setting();
                        break;

                }

            }else
            {
                switch (position)
                {
                    case 0:
                        frg = new Frg2Chart();
                        break;

                    case 1:
                        frg = new Frg32Home();
                        break;

                    case 2:
                        frg = new Frg5Setting();
                        break;

                }



            }
            return frg;
        }

        @Override
        public int getItemCount() {
            if(GlobalPara.engMode == true) {
                return 5;
            }else
            {return 3;}
        }
    }

}
