/*
 * Shows live readings for one battery pack, picked by a storage spinner and six radio buttons,
 * from the shared GlobalPara object that onCreate takes from MainActivity. onCreateView inflates
 * the view, disables the pickers and starts a thread that sleeps one second per round. Once
 * isMqttServiceStart is set and TotalData has any storage, that thread posts an update to
 * mHandler. The update refreshes the storage list, records the spinner choice in nowstorageStr,
 * uses nowpackStr or else the first sorted pack id, and writes state of charge, current, six
 * temperatures and 22 cell voltages to the view. The radio listener turns the checked button's tag
 * into an index into the sorted pack ids and stores that id in nowpackStr, which the next update
 * reads. onDestroyView interrupts the thread and drops pending posts, and onCreate must run before
 * onCreateView so GlobalPara is set before the thread starts.
 */
package com.veltano.gusbatterycloud;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.veltano.gusbatterycloud.databinding.FragmentFrg2ChartBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Frg2Chart extends Fragment {
    /**
     * Same object as MainActivity.GlobalPara, so TotalData, nowstorageStr, nowpackStr and
     * isMqttServiceStart are shared with the rest of the app; the listener and the posted update
     * both read and write the two selection strings.
     */
    GlobalVarClass GlobalPara;
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Set in onCreateView; the listener, uiEnable and every posted update reach views only through
     * it, so none of them may run before inflation.
     */
    private FragmentFrg2ChartBinding binding;
    private Thread thPrintChart;

    /**
     * Sorted storage keys behind the spinner adapter; rebuilt only when the number of storages in
     * TotalData differs from its size.
     */
    private List<String> storageList = new ArrayList<String>();
    /**
     * Sorted pack ids of the selected storage; index 0 is the fallback pack when nowpackStr is
     * empty.
     */
    private List<String> idList = new ArrayList<String>();

    LineDataSet ldataSet;


    LineData ldata;

    List<Entry> linelist;

    /**
     * The framework re-creates fragments through this no-argument constructor, so startup values
     * must come from the argument bundle.
     */
    public Frg2Chart() {
        // Required empty public constructor
    }

    /**
     * Packs the two strings into the argument bundle, which the framework keeps when it re-creates
     * the fragment, so onCreate can read them again.
     */
    public static Frg2Chart newInstance(String param1, String param2) {
        Frg2Chart fragment = new Frg2Chart();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The cast throws ClassCastException unless the host is MainActivity; GlobalPara is taken
        // here so it is set before onCreateView starts the refresh thread.
        MainActivity mainActivity = (MainActivity) getActivity();
        GlobalPara = mainActivity.GlobalPara;
    }

    /**
     * Maps a checked button to a pack: the ids of nowstorageStr are sorted, the button's tag is
     * the index into them, and an index past the end is clamped to the last id. With ids [A, B, C]
     * and a button tagged 5, the index becomes 2, ChartRbtnId3 is checked and nowpackStr becomes
     * C. With no ids the index becomes -1 and get throws.
     */
    private RadioGroup.OnCheckedChangeListener ChartRbtnSetOnCheckedChange =
            new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Needs nowstorageStr to name a storage already in TotalData; the posted
                    // update stores the spinner choice there before it checks the first button.
                    List<String> tmpList = new ArrayList<String>(GlobalPara.TotalData.get(GlobalPara.nowstorageStr ).keySet());
                    Collections.sort(tmpList);
                    RadioButton selectRbtn = binding.getRoot().findViewById(checkedId);
                    Integer selectIndex = Integer.valueOf(selectRbtn.getTag().toString());
                    if (selectIndex >= tmpList.size()) {
                        selectIndex = tmpList.size() - 1 ;
                    }
                    List<RadioButton> tmpRbtnList = new ArrayList<RadioButton>();
                    tmpRbtnList.add(binding.ChartRbtnId1);
                    tmpRbtnList.add(binding.ChartRbtnId2);
                    tmpRbtnList.add(binding.ChartRbtnId3);
                    tmpRbtnList.add(binding.ChartRbtnId4);
                    tmpRbtnList.add(binding.ChartRbtnId5);
                    tmpRbtnList.add(binding.ChartRbtnId6);
                    // Checking a different button fires this listener again for that button before
                    // the next line runs, so the id stored below, written last, wins; checking the
                    // button that is already checked fires nothing.
                    tmpRbtnList.get(selectIndex).setChecked(true);
                    GlobalPara.nowpackStr = tmpList.get(selectIndex);
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and not attached to container; the framework
        // adds the returned root itself.
        binding = FragmentFrg2ChartBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        binding.ChartRgp.setOnCheckedChangeListener(ChartRbtnSetOnCheckedChange);
        // The spinner and buttons stay disabled until the first posted update, which only comes
        // once MQTT data exists.
        uiEnable(false);
        // A new refresh thread starts every time the view is created; onDestroyView stops it.
        thPrintChart = new Thread(updateUI);
        thPrintChart.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Interrupting wakes the thread from its sleep, or makes its next sleep throw at once, and
        // the InterruptedException handler then returns.
        thPrintChart.interrupt();
        // Drops updates that were posted but have not run yet, so none of them writes to views of
        // the destroyed layout.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Carries only the posted refresh runnables, which run one at a time in post order on its
     * Looper.
     */
    private static class StaticHandler extends Handler {
        private final WeakReference<Frg2Chart> mFrg2Chart;
        public StaticHandler(Frg2Chart fragment) {
            mFrg2Chart = new WeakReference<>(fragment);
        }
    }

    /**
     * Turns the spinner and all six pack buttons on or off together; onCreateView passes false and
     * each posted update passes true.
     */
    private void uiEnable(boolean sw){
            binding.spnChartStorage.setEnabled(sw);
            binding.ChartRbtnId1.setEnabled(sw);
            binding.ChartRbtnId2.setEnabled(sw);
            binding.ChartRbtnId3.setEnabled(sw);
            binding.ChartRbtnId4.setEnabled(sw);
            binding.ChartRbtnId5.setEnabled(sw);
            binding.ChartRbtnId6.setEnabled(sw);
    }

    /**
     * Created as the fragment is constructed; the no-argument Handler constructor binds to that
     * thread's Looper and throws if the thread has none.
     */
    private final StaticHandler mHandler = new StaticHandler(Frg2Chart.this);
    Integer Count = 0;
    /**
     * Body of the refresh thread: it only checks the gate and posts, while all list, map and view
     * work runs in the posted runnable on the handler's thread.
     */
    Runnable updateUI = new Runnable() {
        @Override
        public void run() {
            // Ends only through the InterruptedException handler; other exceptions are logged and
            // the loop goes on.
            while (true) {
                try {
                    // Sleeping first puts the first possible update about one second after the
                    // view is created, and the sleep is where an interrupt is normally seen.
                    Thread.sleep(1000);
                    // Checked on this background thread when posting; the posted code reads
                    // TotalData again later and relies on it still having a storage.
                    if ( GlobalPara.isMqttServiceStart && GlobalPara.TotalData.keySet().size()>0){
                        // Any exception thrown inside this runnable is raised on the handler's
                        // thread, outside the try block of the loop.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs every round; after the first round it leaves the controls
                                // as they already are.
                                uiEnable(true);
                                // 產生儲具清單
                                if (storageList.size() != GlobalPara.TotalData.keySet().size() ){
                                    // Sorted so the spinner order is stable, e.g. keys {S2, S1}
                                    // become [S1, S2].
                                    storageList = new ArrayList<String>(GlobalPara.TotalData.keySet());
                                    Collections.sort(storageList);
                                    // Needs the fragment attached, since getActivity() returns
                                    // null otherwise; a new adapter puts the spinner back on its
                                    // first item.
                                    ArrayAdapter<String> adapterStorage = new ArrayAdapter<>(
                                            Frg2Chart.this.getActivity().getBaseContext(),
                                            R.layout.custom_spinner_item,
                                            storageList);
                                    binding.spnChartStorage.setAdapter(adapterStorage);
                                }
                                // Has a value because the list is non-empty after the gate; the
                                // chosen name drives every lookup below.
                                String selectStorage = binding.spnChartStorage.getSelectedItem().toString();
                                // When a different storage is picked, it is stored and the first
                                // pack button is checked, so the listener moves nowpackStr to that
                                // storage's first pack; if the button was already checked, the
                                // cleared nowpackStr picks the first id below.
                                if ( !selectStorage.equals(GlobalPara.nowstorageStr)){
                                    GlobalPara.nowstorageStr = selectStorage;
                                    GlobalPara.nowpackStr = "";
                                    binding.ChartRbtnId1.setChecked(true);
                                }

                                //產生儲具內部ID清單
                                if (idList.size() != GlobalPara.TotalData.get(selectStorage).keySet().size() || !idList.containsAll(GlobalPara.TotalData.get(selectStorage).keySet())){
                                    // Rebuilt when the storage's pack ids change.
                                    idList = new ArrayList<String>(GlobalPara.TotalData.get(selectStorage).keySet());
                                    // Sorting fixes which id is index 0, the default pack, and
                                    // matches the order the listener uses for the button tags.
                                    Collections.sort(idList);
                                }
                                // SOC設定
                                String cpg1Str = "SOC\n";
                                String idStr = GlobalPara.nowpackStr;
                                // == compares references; it is true for the literal "" stored
                                // above, since equal literals are interned, but not for an empty
                                // string built at run time.
                                if ( idStr == "" ){
                                    // First sorted id, used until a button choice sets nowpackStr.
                                    idStr = idList.get(0);
                                }
                                Integer SocVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).BatterySOC);
                                cpg1Str = cpg1Str + SocVal + "%\n";
                                // Capacity is divided by 100: 5230 gives 52.3, so with SOC 87 the
                                // text reads SOC, 87%, 52.3AH on three lines.
                                Double val = Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).RemainingCapacity) / 100;
                                cpg1Str = cpg1Str + val + "AH";
                                binding.circleProgress1.setText( cpg1Str );
                                binding.circleProgress1.setProgress( SocVal );

                                //Current設定
                                String cpg2Str = "Current\n";
                                // Current is divided by 100 as a double, so -1250 gives -12.5 and
                                // the text shows -12.5A.
                                val = Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).BatteryCurrent) / 100 ;
                                cpg2Str = cpg2Str + val + "A\n" ;
                                binding.circleProgress2.setText( cpg2Str );
                                // Integer division truncates toward zero, so -1250 gives -12 and
                                // 1299 gives 12 for the ring progress, while the text keeps the
                                // decimals.
                                int progress2Val = (Integer.valueOf( GlobalPara.TotalData.get(selectStorage).get(idStr).BatteryCurrent ) )/ 100;
                                binding.circleProgress2.setProgress( progress2Val );

                                //Temperature設定
                                val = Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).LoTS1Temperature) / 10;
                                // Temperatures are held in tenths of a degree: 253 becomes 25.3
                                // followed by the degree Celsius sign.
                                String tempVal = val + "\u2103" ;
                                binding.txtChartLots1.setText( tempVal );

                                val = Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).LoTS2Temperature) / 10;
                                tempVal = val + "\u2103";
                                binding.txtChartLots2.setText( tempVal );

                                val = Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).LoTS3Temperature) / 10;
                                tempVal = val + "\u2103";
                                binding.txtChartLots3.setText( tempVal );

                                // The three high sensors use the same tenths scale as the three
                                // low ones above.
                                val = Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).HiTS1Temperature) / 10;
                                tempVal = val + "\u2103" ;
                                binding.txtChartHits1.setText( tempVal );

                                val = Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).HiTS2Temperature) / 10;
                                tempVal = val + "\u2103" ;
                                binding.txtChartHits2.setText( tempVal );

                                val = Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).HiTS3Temperature) / 10;
                                tempVal = val + "\u2103" ;
                                binding.txtChartHits3.setText( tempVal );

                                //Cell Voltage

                                double cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage1);
                                // cellVal is a double, so the division keeps fractions: 3312
                                // becomes 3.312V; %.3f uses the default locale, which may print a
                                // comma as the separator.
                                String cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge1.setText(cellValStr);
                                // Progress is fixed at 99 for every cell gauge whatever the
                                // voltage, so only the text reflects the reading.
                                binding.ChartCellGauge1.setProgress(99);

                                // Each following block repeats this for the next cell, reading
                                // CellVoltageN into ChartCellGaugeN.
                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage2);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge2.setText(cellValStr);
                                binding.ChartCellGauge2.setProgress(99);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage3);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge3.setProgress(99);
                                binding.ChartCellGauge3.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage4);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge4.setProgress(99);
                                binding.ChartCellGauge4.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage5);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge5.setProgress(99);
                                binding.ChartCellGauge5.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage6);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge6.setProgress(99);
                                binding.ChartCellGauge6.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage7);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge7.setProgress(99);
                                binding.ChartCellGauge7.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage8);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge8.setProgress(99);
                                binding.ChartCellGauge8.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage9);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge9.setProgress(99);
                                binding.ChartCellGauge9.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage10);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge10.setProgress(99);
                                binding.ChartCellGauge10.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage11);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge11.setProgress(99);
                                binding.ChartCellGauge11.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage12);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge12.setProgress(99);
                                binding.ChartCellGauge12.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage13);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge13.setProgress(99);
                                binding.ChartCellGauge13.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage14);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge14.setProgress(99);
                                binding.ChartCellGauge14.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage15);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge15.setProgress(99);
                                binding.ChartCellGauge15.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage16);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge16.setProgress(99);
                                binding.ChartCellGauge16.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage17);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge17.setProgress(99);
                                binding.ChartCellGauge17.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage18);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge18.setProgress(99);
                                binding.ChartCellGauge18.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage19);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge19.setProgress(99);
                                binding.ChartCellGauge19.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage20);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge20.setProgress(99);
                                binding.ChartCellGauge20.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage21);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge21.setProgress(99);
                                binding.ChartCellGauge21.setText(cellValStr);

                                cellVal = Integer.valueOf(GlobalPara.TotalData.get(selectStorage).get(idStr).CellVoltage22);
                                cellValStr = String.format("%.3f", (cellVal/1000) ) + "V";
                                binding.ChartCellGauge22.setProgress(99);
                                // Last of the 22 cells; the background thread does not wait for
                                // this runnable, so rounds are paced by its sleep alone.
                                binding.ChartCellGauge22.setText(cellValStr);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    // onDestroyView stops the thread
                    return;
                } catch (Exception e) {
                    // Only failures of the post land here, and the loop keeps running after
                    // logging them.
                    Log.d("CHART2", e.toString());
                }
            }
        }
    };
}
