/*
 * Shows the raw readings of one battery pack, chosen through a storage spinner and a pack spinner,
 * taken from the GlobalVarClass object that MainActivity shares. onCreate fetches that shared
 * object and onCreateView starts a background thread that polls its flags every 250 ms. The thread
 * never touches views directly; it posts Runnables to mHandler, which is bound to the looper of
 * the thread that constructs the fragment. When the update and service flags are both set,
 * updatePackFromGlobalPara rebuilds the spinner adapters if the keys changed, writes the selection
 * and time back into GlobalPara, fills the text views and clears the update flag. onDestroyView
 * stops the thread and drops its queued posts.
 */
package com.veltano.gusbatterycloud;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.veltano.gusbatterycloud.databinding.FragmentFrg1RawBinding;

import java.lang.ref.WeakReference;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Frg1Raw extends Fragment {
    /**
     * Bundle keys used by newInstance to store the two strings and by onCreate to read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Null until onCreate runs. The listener thread reads its flags, and updatePackFromGlobalPara
     * reads TotalData and storageExistList, writes nowstorageStr and nowUpdateDateTime, and clears
     * ismqttUpdate.
     */
    GlobalVarClass GlobalPara;
    /**
     * Set in onCreateView; every Runnable posted by the listener dereferences it, so they depend
     * on onDestroyView removing pending posts.
     */
    private FragmentFrg1RawBinding binding;
    /**
     * Kept so onDestroyView can interrupt the thread; a new thread is created on each
     * onCreateView.
     */
    private Thread thListenerPackInfo;
    /**
     * Runs every 250 ms. While the MQTT service is started, imgRadio toggles each tick, so it
     * blinks with a 500 ms period; otherwise it is forced invisible. The loop ends when
     * onDestroyView interrupts the thread.
     */
    Runnable listenerPackRcv = new Runnable() {
        @Override
        public void run() {
            boolean sw=false;
            try {
                while (true) {
                    // An interrupt that arrives outside the sleep sets the thread's interrupted
                    // flag, so the next sleep throws at once and the loop still ends.
                    Thread.sleep(250);
                    if(GlobalPara.isMqttServiceStart) {

                        if (!sw) {
                            sw =true;
                        } else
                            sw =false;
                        // Copied to a final local because the anonymous Runnable can capture only
                        // effectively final values; it also fixes the state at posting time, not
                        // when the Runnable runs.
                        final boolean visible=sw;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (visible) {
                                    binding.imgRadio.setVisibility(View.VISIBLE);
                                } else
                                    binding.imgRadio.setVisibility(View.INVISIBLE);

                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.imgRadio.setVisibility(View.INVISIBLE);

                            }
                        });
                    }

                    // Both flags are read on the background thread and the refresh is posted on
                    // every tick while they stay true, so several refreshes can queue before the
                    // first one clears ismqttUpdate.
                    if (GlobalPara.ismqttUpdate && GlobalPara.isMqttServiceStart) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                if (binding.spnPackNum.getCount() == 0) {
                                    updateControl();
                                }

                                updatePackFromGlobalPara();
                            }
                        });
                    }
                }
            } catch (InterruptedException e) {
                // the view is gone
            }
        }
    };
    /**
     * Sorted keys last given to the two spinner adapters; comparing them with TotalData decides
     * whether an adapter is rebuilt. While TotalData is empty no adapter is set, getSelectedItem
     * returns null and the refresh ends in the catch block.
     */
    private List<String> storageList = new ArrayList<>(), idList=new ArrayList<>();
    /**
     * Created during construction, so the Handler's implicit super() binds it to the looper of the
     * constructing thread.
     */
    final private StaticHandler mHandler = new StaticHandler(this);

    public Frg1Raw() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Frg1Raw.
     */
    public static Frg1Raw newInstance(String param1, String param2) {
        // Values go in the arguments Bundle so they are still available when the framework
        // re-creates the fragment through the empty constructor.
        Frg1Raw fragment = new Frg1Raw();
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

        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here. Because onCreate runs before onCreateView, GlobalPara is set before the listener
        // thread starts.
        MainActivity activity = (MainActivity) getActivity();
        GlobalPara = activity.GlobalPara;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentFrg1RawBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        // Hidden at start so the icon stays off until the first tick decides its state.
        binding.imgRadio.setVisibility(View.INVISIBLE);

        // A new Thread is needed each time because a Java Thread cannot be started again after it
        // ends.
        thListenerPackInfo = new Thread (listenerPackRcv);
        thListenerPackInfo.start();
        return view;

    }

    @Override
    public void onDestroyView() {
        // Interrupting first stops new posts; removeCallbacksAndMessages(null) then drops every
        // Runnable already queued, which would otherwise reach binding after the view is gone.
        thListenerPackInfo.interrupt();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Returns the number of entries in storageExistList and changes no state.
     */
    private int updateControl() {
        return GlobalPara.storageExistList.size();

    }
    private void updatePackFromGlobalPara() {
        try {
            // One timestamp feeds both formats, so the shown time and nowUpdateDateTime name the
            // same instant.
            LocalDateTime dt = LocalDateTime.now();
            DateTimeFormatter myFormatObj1 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            String formattedDate = dt.format(myFormatObj1);
            DateTimeFormatter myFormatObj2 = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
            String sqlformattedDate = dt.format(myFormatObj2);

            // The storage adapter is rebuilt when the key count changes (keys are only ever
            // added), the pack adapter when its keys change. Sorting keeps the order stable
            // between rebuilds.
            if(storageList.size()!=GlobalPara.TotalData.keySet().size()) {
                storageList=new ArrayList<>(GlobalPara.TotalData.keySet());
                Collections.sort(storageList);
                ArrayAdapter<String> adapterStorage = new ArrayAdapter<String>(getActivity().getBaseContext(), R.layout.custom_spinner_item, storageList);
                binding.spnStorage.setAdapter(adapterStorage);
            }


            // Read after any adapter rebuild and stored in nowstorageStr so the shared state names
            // the storage this page shows.
            final String selectStorage=binding.spnStorage.getSelectedItem().toString();

            GlobalPara.nowstorageStr =selectStorage;

            // Rebuilds when the size differs or an id is missing. Example: idList [1, 2] and new
            // keys {1, 3} have equal size, but containsAll fails, so the adapter is rebuilt. A
            // selected storage absent from TotalData gives null here and ends in the catch.
            if(idList.size() != GlobalPara.TotalData.get(selectStorage).keySet().size() || !idList.containsAll(GlobalPara.TotalData.get(selectStorage).keySet())) {
                idList=new ArrayList<>(GlobalPara.TotalData.get(selectStorage).keySet());
                Collections.sort(idList);
                ArrayAdapter<String> adapterId = new ArrayAdapter<String>(getActivity().getBaseContext(), R.layout.custom_spinner_item, idList);
                binding.spnPackNum.setAdapter(adapterId);
            }

            final String  selectId=binding.spnPackNum.getSelectedItem().toString();
            // Used as an index into storageExistList; if that list is non-empty but shorter, get
            // throws IndexOutOfBoundsException, caught below.
            int spinnerPosition=binding.spnStorage.getSelectedItemPosition();
            String selectDesc="";

            // storageExistList is sorted like the storage spinner's list, so the position names
            // the selected storage.
            if (GlobalPara.storageExistList.size() > 0) {
                selectDesc= GlobalPara.storageExistList.get(spinnerPosition);
            }

            GlobalPara.nowUpdateDateTime = sqlformattedDate;
            binding.txtUpdateTimeRec.setText(formattedDate);

            // Values pass through toString and Double.valueOf, so any numeric type works; a
            // non-numeric string throws NumberFormatException and skips all later fields. Example:
            // 52340 / 1000 gives 52.34, shown as "52.34 V".
            double temp=Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(selectId).BatteryLoVoltage.toString());
            temp=temp/1000;
            binding.txtRawLoVol.setText(temp + " V");

            temp=Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(selectId).BatteryHiVoltage.toString());
            temp=temp/1000;
            binding.txtRawHiVol.setText(temp + " V");

            // Scaled by 100, so 1250 is shown as "12.5 A".
            temp=Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(selectId).BatteryCurrent.toString());
            temp=temp/100;
            binding.txtRawCurrent.setText(temp + " A");

            binding.txtRawSoc.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).BatterySOC.toString() + " %");
            binding.txtRawLoStatus.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).LoStatus.toString());
            binding.txtRawHiStatus.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).HiStatus.toString());
            // Temperatures are scaled by 10, so 253 is shown as "25.3 ℃".
            temp=Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(selectId).LoTS1Temperature.toString());
            temp=temp/10;
            binding.txtRawLoTs1Temp.setText(temp + " ℃");
            temp=Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(selectId).LoTS2Temperature.toString());
            temp=temp/10;
            binding.txtRawLoTs2Temp.setText(temp + " ℃");
            temp=Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(selectId).LoTS3Temperature.toString());
            temp=temp/10;
            binding.txtRawLoTs3Temp.setText(temp + " ℃");

            temp=Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(selectId).HiTS1Temperature.toString());
            temp=temp/10;
            binding.txtRawHiTs1Temp.setText(temp + " ℃");
            temp=Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(selectId).HiTS2Temperature.toString());
            temp=temp/10;
            binding.txtRawHiTs2Temp.setText(temp + " ℃");
            temp=Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(selectId).HiTS3Temperature.toString());
            temp=temp/10;
            binding.txtRawHiTs3Temp.setText(temp + " ℃");

            binding.txtRawFirmWareVer.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).FirmwareVersion.toString());

            // Cell voltages are shown unscaled, as their string form followed by " mV".
            binding.txtRawCellV1.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage1.toString()+" mV");
            binding.txtRawCellV2.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage2.toString()+" mV");
            binding.txtRawCellV3.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage3.toString()+" mV");
            binding.txtRawCellV4.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage4.toString()+" mV");
            binding.txtRawCellV5.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage5.toString()+" mV");
            binding.txtRawCellV6.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage6.toString()+" mV");
            binding.txtRawCellV7.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage7.toString()+" mV");
            binding.txtRawCellV8.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage8.toString()+" mV");
            binding.txtRawCellV9.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage9.toString()+" mV");
            binding.txtRawCellV10.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage10.toString()+" mV");
            binding.txtRawCellV11.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage11.toString()+" mV");
            binding.txtRawCellV12.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage12.toString()+" mV");
            binding.txtRawCellV13.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage13.toString()+" mV");
            binding.txtRawCellV14.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage14.toString()+" mV");
            binding.txtRawCellV15.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage15.toString()+" mV");
            binding.txtRawCellV16.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage16.toString()+" mV");
            binding.txtRawCellV17.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage17.toString()+" mV");
            binding.txtRawCellV18.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage18.toString()+" mV");
            binding.txtRawCellV19.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage19.toString()+" mV");
            binding.txtRawCellV20.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage20.toString()+" mV");
            binding.txtRawCellV21.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage21.toString()+" mV");
            binding.txtRawCellV22.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).CellVoltage22.toString()+" mV");

            // Scaled by 100; Double's toString keeps a trailing ".0", so 10000 is shown as "100.0
            // AH".
            temp=Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(selectId).RemainingCapacity.toString());
            temp=temp/100;
            binding.txtRawRemainCp.setText(temp + " AH");
            temp=Double.valueOf(GlobalPara.TotalData.get(selectStorage).get(selectId).FullChargeCapacity.toString());
            temp=temp/100;
            binding.txtRawFullCgargeCp.setText(temp + " AH");
            binding.txtRawSoh.setText(GlobalPara.TotalData.get(selectStorage).get(selectId).SoH.toString() +" %");

            // Cleared only after every field is set; an exception above skips this, leaving the
            // flag true so the next tick retries.
            GlobalPara.ismqttUpdate =false;

        } catch (Exception e) {
            // Failures are only logged under the tag "Error"; fields already set keep their new
            // text.
            Log.e("Error",e.toString());
        }//Update UI Info
    }
    //using WeakReference ,to avoid 會有記憶體洩漏(memory leak)
    private static class StaticHandler extends Handler {
        private final WeakReference<Frg1Raw> mFrg1Raw;
        public StaticHandler(Frg1Raw fragment) {
            mFrg1Raw =new WeakReference<Frg1Raw>(fragment);

        }
    }
}
