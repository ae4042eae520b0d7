/*
 * Shows live battery readings for the selected storage. A background thread wakes once a second
 * and posts UI updates to the main thread through the handler. When GlobalPara.isMqttServiceStart
 * is set and the TotalData entry for nowstorageStr exists, it fills the gauges from entries ID1 to
 * ID6 and shows a status line. confirmSTA builds that status line from ID1's two 16-bit status
 * words, split into bit lists by CnvStatus2Lst, and sets alarmSTA, which picks the status text
 * colour. onCreate must run before the view exists, because it takes GlobalPara from MainActivity.
 */
package com.veltano.gusbatterycloud;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.veltano.gusbatterycloud.databinding.FragmentFrg3HomeBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Frg3Home extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private FragmentFrg3HomeBinding binding;
    /**
     * Shared with MainActivity. It is read by the polling thread for the flag and null check, and
     * by the posted runnables on the main thread for the values.
     */
    GlobalVarClass GlobalPara;
    /**
     * Replaced on every onCreateView, so it refers only to the thread started for the current
     * view.
     */
    private Thread thupdateFrg3Ui;

    /**
     * Runs on the background thread. It touches the binding only inside posted runnables, so view
     * changes happen on the handler's thread.
     */
    Runnable updateUI = new Runnable() {
        @Override
        public void run() {
            // Keep polling even after an exception, until onDestroyView interrupts the thread
            while (true) {
                // The inner try lets InterruptedException end the thread with return. Any other
                // exception is swallowed, and the outer loop re-enters polling.
                try {
                    while (true) {
                        // The interrupt sent by onDestroyView usually lands here and makes sleep
                        // throw InterruptedException.
                        Thread.sleep(1000);
                        if(GlobalPara.isMqttServiceStart)
                        {
                            // Skips the cycle until data for the selected storage has arrived, so
                            // the posted code below can assume the storage map exists.
                            if(GlobalPara.TotalData.get(GlobalPara.nowstorageStr)==null)
                            {
                                continue;
                            }
                            // The posted code looks up TotalData again when it runs on the main
                            // thread, not when it was posted.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    // The readings are held as strings and parsed as decimal
                                    // integers before they feed the gauges.
                                    Integer LoVal = Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID1").BatteryLoVoltage);
                                    Integer HiVal = Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID1").BatteryHiVoltage);
                                    // The main gauge shows the sum of ID1's low and high voltages.
                                    // For example, 24000 and 24100 give 48100, shown as "Voltage"
                                    // over "48100 mV".
                                    Integer TotalVal = LoVal+HiVal;
                                    binding.circleProgress.setProgress(TotalVal);
                                    binding.circleProgress.setText("Voltage\n"+TotalVal+" mV");

                                    Integer SocVal = Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID1").BatterySOC);
                                    binding.Id1Gauge.setProgress(SocVal);
                                    binding.Id1Gauge.setText("ID1_"+SocVal.toString()+"%");
                                    // The voltage label uses the raw low-voltage string, with no
                                    // parsing.
                                    binding.txtId1Vol.setText(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID1").BatteryLoVoltage+" mV");

                                    // IDs 2 to 6 repeat the ID1 pattern: the SOC goes to the gauge
                                    // and the low voltage to the text.
                                    Integer SocVal1 = Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID2").BatterySOC);
                                    binding.Id2Gauge.setProgress(SocVal1);
                                    binding.Id2Gauge.setText("ID2_"+SocVal1.toString()+"%");
                                    binding.txtId2Vol.setText(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID2").BatteryLoVoltage+" mV");

                                    SocVal1 = Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID3").BatterySOC);
                                    binding.Id3Gauge.setProgress(SocVal1);
                                    binding.Id3Gauge.setText("ID3_"+SocVal1.toString()+"%");
                                    binding.txtId3Vol.setText(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID3").BatteryLoVoltage+" mV");

                                    SocVal1 = Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID4").BatterySOC);
                                    binding.Id4Gauge.setProgress(SocVal1);
                                    binding.Id4Gauge.setText("ID4_"+SocVal1.toString()+"%");
                                    binding.txtId4Vol.setText(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID4").BatteryLoVoltage+" mV");

                                    SocVal1 = Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID5").BatterySOC);
                                    binding.Id5Gauge.setProgress(SocVal1);
                                    binding.Id5Gauge.setText("ID5_"+SocVal1.toString()+"%");
                                    binding.txtId5Vol.setText(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID5").BatteryLoVoltage+" mV");

                                    SocVal1 = Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID6").BatterySOC);
                                    binding.Id6Gauge.setProgress(SocVal1);
                                    binding.Id6Gauge.setText("ID6_"+SocVal1.toString()+"%");
                                    binding.txtId6Vol.setText(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID6").BatteryLoVoltage+" mV");

                                    // confirmSTA must run before alarmSTA is read, because it sets
                                    // the flag for this update.
                                    binding.txtSTA.setText(confirmSTA());
                                    if(!alarmSTA)
                                    {
                                        binding.txtSTA.setTextColor(Color.GREEN);
                                    }else
                                    {
                                        binding.txtSTA.setTextColor(Color.RED);
                                    }
                                } });

                        }else
                        {
                            // Without the MQTT service, the status line is reset each second to
                            // DISCONNECT in Color1.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.txtSTA.setTextColor(ContextCompat.getColor(binding.txtSTA.getContext(), R.color.Color1));
                                    binding.txtSTA.setText("DISCONNECT");
                                } });

                        }
                    }
                }catch(InterruptedException e){return;}
                catch(Exception e){}
            }
        }
    };

    /**
     * Written by confirmSTA and read right after on the main thread. Only confirmSTA clears it,
     * and only when no alarm bit is set.
     */
    private boolean alarmSTA=false;
    /**
     * Attached to the main progress gauge in onCreateView. Its body is empty, so taps have no
     * effect.
     */
    private View.OnClickListener mainProgressOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
    /**
     * Static nested class with a weak reference, so the handler does not hold the fragment
     * strongly. It adds no message handling and is used only for post.
     */
    private static class StaticHandler extends Handler
    {
        private final WeakReference<Frg3Home> mFrg3Home;
        public StaticHandler(Frg3Home fragment) {
            mFrg3Home = new WeakReference<>(fragment);
        }
    }
    /**
     * Created with the no-argument Handler constructor, so posts run on the looper of the thread
     * that constructs the fragment.
     */
    private final StaticHandler mHandler = new StaticHandler(this);
    public Frg3Home() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Frg3Home.
     */
    // TODO: Rename and change types and number of parameters
    public static Frg3Home newInstance(String param1, String param2) {
        Frg3Home fragment = new Frg3Home();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present only when the fragment was built through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The cast assumes the host activity is a MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        this.GlobalPara = activity.GlobalPara;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentFrg3HomeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        binding.circleProgress.setOnClickListener(mainProgressOnClick);

        // A new polling thread is started each time the view is created; onDestroyView stops it.
        thupdateFrg3Ui = new Thread(updateUI);
        thupdateFrg3Ui.start();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The interrupt stops the polling loop. Removing callbacks drops any queued UI updates
        // that have not yet run.
        thupdateFrg3Ui.interrupt();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Reads ID1's current, low status and high status. It returns an alarm summary like "Lo:CUV
     * OCD " or a plain state, and sets alarmSTA to match.
     */
    private String confirmSTA() {
        String returnSTA="";
        String resultType="";
        String resultStatus="";
        // The sign of the current separates charging from discharging when no alarm is set.
        int nowCurrent = Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID1").BatteryCurrent);
        Integer LoSTA = Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID1").LoStatus);
        Integer HiSTA = Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get("ID1").HiStatus);
        List<Boolean> loSTAList = CnvStatus2Lst(LoSTA);
        List<Boolean> hiSTAList = CnvStatus2Lst(HiSTA);

        // Low-side alarm bits are 0 to 3, 8 to 11 and 15. Any one of them marks the type as Lo,
        // and each set bit appends its code below.
        if(loSTAList.get(0)||loSTAList.get(1)||loSTAList.get(2)||loSTAList.get(3)||loSTAList.get(8)||loSTAList.get(9)||loSTAList.get(10)||loSTAList.get(11)||loSTAList.get(15))
        {
            resultType="Lo";
            alarmSTA=true;
        }if(loSTAList.get(0))
        {
            resultStatus+="CUV ";
        }if(loSTAList.get(1))
        {
            resultStatus+="COV ";
        }if(loSTAList.get(2))
        {
            resultStatus+="OCC ";
        }if(loSTAList.get(3))
        {
            resultStatus+="OCD ";
        }if(loSTAList.get(8))
        {
            resultStatus+="OTC ";
        }if(loSTAList.get(9))
        {
            resultStatus+="OTD ";
        }if(loSTAList.get(10))
        {
            resultStatus+="UTC ";
        }if(loSTAList.get(11))
        {
            resultStatus+="UTD ";
        }if(loSTAList.get(15))
        {
            resultStatus+="OC ";
        }if(hiSTAList.get(0)||hiSTAList.get(1)||hiSTAList.get(8)||hiSTAList.get(9)||hiSTAList.get(10)||hiSTAList.get(11)||hiSTAList.get(15))
        {
            // High-side alarms use bits 0, 1, 8 to 11 and 15, so bits 2 and 3 are not checked
            // here. If both sides alarm, the type becomes Hi but the codes from both sides stay.
            // For example, Lo bit 0 with Hi bit 9 gives "Hi:CUV OTD ".
            resultType="Hi";
            alarmSTA=true;
        }if(hiSTAList.get(0))
        {
            resultStatus+="CUV ";
        }if(hiSTAList.get(1))
        {
            resultStatus+="COV ";
        }if(hiSTAList.get(8))
        {
            resultStatus+="OTC ";
        }if(hiSTAList.get(9))
        {
            resultStatus+="OTD ";
        }if(hiSTAList.get(10))
        {
            resultStatus+="UTC ";
        }if(hiSTAList.get(11))
        {
            resultStatus+="UTD ";
        }if(hiSTAList.get(15))
        {
            resultStatus+="OC ";
        }
        // resultType stays the same empty literal unless an alarm group matched, so this reference
        // comparison picks the alarm branch.
        if(resultType!="")
        {
            returnSTA=resultType+":"+resultStatus;
        }else
        {
            alarmSTA=false;
            // Both bits 12 and 13 must be set in the low status. For example, LoStatus 12288 (bits
            // 12 and 13) with current 500 gives "CHARGING...". The same status with current 0 or
            // below gives "DISCHARGE", and any other combination gives "UNKNOWN".
            if(loSTAList.get(12)&&loSTAList.get(13)&&nowCurrent>0)
            {
                returnSTA="CHARGING...";
            }else if(loSTAList.get(12)&&loSTAList.get(13)&&nowCurrent<=0)
            {
                returnSTA="DISCHARGE";
            }else
            {
                returnSTA="UNKNOWN";
            }

        }
        return returnSTA;
    }

    /**
     * Returns exactly 16 flags, least significant bit first, so index i is bit i. For example, 5
     * gives true, false, true, then thirteen false. Bits above 15 are ignored.
     */
    public List<Boolean> CnvStatus2Lst(int OrgValue){
        int orgVal = OrgValue;
        List<Boolean> tmpList= new ArrayList<>();
        int Bit0And1 = 0;    //Value of the lowest bit
        for(int i=0;i<16;i++)    //Create a 16 entry boolean list
        {
            Bit0And1 = orgVal & 1;    //Extract the lowest bit
            if(Bit0And1>0)    //Check if 1-Bit or 0-Bit
            {
                tmpList.add(true);
            }else
            {
                tmpList.add(false);
            }
            orgVal = orgVal >> 1;    //Move next Bit to Bit0 place
        }
        return tmpList;
    }
}
