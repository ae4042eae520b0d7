/*
 * Shows a battery-system summary screen driven by a background thread that wakes once per second.
 * When the shared MQTT flag is on and BcuTotalData has entries, it sends a request over a socket
 * when the clock hour changes and also on the first such pass, blinks a receiving icon, and posts
 * updateVal and updateStatus to the handler; otherwise it posts a disconnected status. sendData
 * stores the first reply line in socketRcvStr, and updateVal parses it on a later pass. onCreate
 * must set GlobalPara before onCreateView starts the thread, and onDestroyView stops the thread
 * and drops pending posts.
 */
package com.veltano.gusbatterycloud;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.veltano.gusbatterycloud.databinding.FragmentFrg32HomeBinding;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Frg32Home extends Fragment {

    /**
     * Shared state taken from the host MainActivity in onCreate; the poll thread and both update
     * methods read it, so it must be set before onCreateView.
     */
    GlobalVarClass GlobalPara;


    private FragmentFrg32HomeBinding binding;
    private Thread thListenerPackInfo;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * posted runnables run there and may touch the binding views.
     */
    private final StaticHandler mHandler = new StaticHandler(this);
    private static class StaticHandler extends Handler {
        private final WeakReference<Frg32Home> mFrgHome;
        public StaticHandler(Frg32Home fragment) {
            mFrgHome = new WeakReference<>(fragment);
        }
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    //Socket
    String socketSendStr;
    /**
     * Written by a send thread and read by updateVal; it stays null until the first reply arrives
     * and then keeps the last reply until a newer one replaces it.
     */
    String socketRcvStr;

    String lastHourStr="";
    /**
     * Forces a send on the first active pass, before lastHourStr holds a real hour.
     */
    boolean firstSocketSend=true;

    /**
     * Once per second until onDestroyView interrupts it: when MQTT is on and at least one storage
     * has data, it sends at most once per clock hour and refreshes values and status. Otherwise it
     * shows the disconnected state.
     */
    private Runnable listenerPackRcv = new Runnable() {
        @Override
        public void run() {
            // Flipped on every active pass so the receiving icon shows on one second and hides on
            // the next.
            boolean sw=false;
            while (true){
                try {

                    Thread.sleep(1000);
                    if (GlobalPara.isMqttServiceStart && GlobalPara.BcuTotalData.size()>0) {


                        //Socket Send Initial
                        String mqttidStr = GlobalPara.MqttID;
                        String nowDate = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        // Characters 8 and 9 of the fourteen-character stamp are HH, so a stamp
                        // ending in 143005 yields "14".
                        String nowHourStr=nowDate.substring(8,10);

                        // After the first send, a new send starts only when the hour differs from
                        // the previous pass, for example "13" then "14", which gives at most one
                        // send per clock hour.
                        if (firstSocketSend || lastHourStr.equals(nowHourStr) == false) {

                            socketSendStr = mqttidStr + " " + nowDate;
                            Thread thsend = new Thread(sendData);
                            thsend.start();

                            firstSocketSend=false;

                        }

                        // Updated on every active pass, not only when sending, so the hour
                        // comparison always looks at the pass just before.
                        lastHourStr=nowHourStr;
                        if (sw) {
                            sw=false;
                        }else {
                            sw=true;
                        }

                        // The anonymous runnable can only capture an effectively final copy of sw.
                        final boolean finalSw = sw;
                        mHandler.post(new Runnable() {
                            public void run() {
                                if (finalSw) {
                                    binding.imgFrg1Rcving0.setVisibility(View.VISIBLE);
                                } else {
                                    binding.imgFrg1Rcving0.setVisibility(View.INVISIBLE);
                                }
                                // Both methods return early when storageExistList is empty,
                                // leaving the views unchanged.
                                updateVal();
                                updateStatus();
                            }
                        });

                    }
                    else {
                        mHandler.post(new Runnable() {
                            public void run() {
                                binding.imgFrg1Rcving0.setVisibility(View.INVISIBLE);
                                binding.txtFrg32Status.setTextColor(Color.RED);
                                binding.txtFrg32Status.setText("WIFI DisConnect");
                            }
                        });
                    }

                } catch (InterruptedException e) {
                    // An interrupt that arrives outside the sleep leaves the flag set, so the next
                    // sleep throws and the loop still ends here.
                    return;
                } catch (Exception e) {
                    // Any other exception during a pass is logged, and the loop goes on to the
                    // next second.
                    Log.d("HOME31", e.toString());
                }
            }
        }
    };

    //Thread 傳送與接收資料; the connection is closed at the end
    private Runnable sendData = new Runnable(){
        @Override
        public void run() {
            //Socket連上HOST
            try (Socket sc = new Socket(getActivity().getSharedPreferences("appVar", Context.MODE_PRIVATE).getString("emsHost", "ems.example"), 18888)) {
                //接收伺服端訊息
                BufferedReader br=new BufferedReader(new InputStreamReader(sc.getInputStream()));
                //送出訊息到伺服端
                BufferedWriter bw=new BufferedWriter(new OutputStreamWriter(sc.getOutputStream()));
                // No line terminator is written, so the server must reply without waiting for one.
                bw.write(socketSendStr);
                bw.flush();

                String tmp;

                //等待第一行回覆; null: the server closed the connection without one
                tmp=br.readLine();
                // Leaving socketRcvStr untouched keeps the previous reply in use.
                if(tmp==null) return;
                Log.d("LOG",tmp);
                socketRcvStr=tmp;

            }catch(Exception ex){
                // Connect, write and read failures are logged only; the poll loop starts a new
                // attempt only at the next hour change.
                Log.d("LOG",ex.toString());
            }
        }
    };


    public Frg32Home() {

    }


    public static Frg32Home newInstance(String param1, String param2) {
        Frg32Home fragment = new Frg32Home();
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

        MainActivity activity = (MainActivity) getActivity();
        // The cast requires the host activity to be a MainActivity.
        GlobalPara = activity.GlobalPara;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding =FragmentFrg32HomeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        //packet Listener Thread; onDestroyView stops it
        thListenerPackInfo = new Thread(listenerPackRcv);
        thListenerPackInfo.start();

        return view;

    }

    @Override
    public void onDestroyView() {
        thListenerPackInfo.interrupt();
        // Removes runnables already queued by the poll thread so none touches the views after they
        // are destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    //Layout更新狀態
    private void updateStatus() {

        // Without storages there is no status to derive, so the text stays as last set.
        if (GlobalPara.storageExistList.size() == 0) return;

        //狀態更新
        binding.txtFrg32Status.setTextColor(Color.BLUE);
        String statusStr = "(Normal)";
        for (String strName : GlobalPara.storageExistList) {
            // Any storage whose LoStatus1 is neither 12288 nor 0 marks the whole system as an
            // error; the first such storage ends the scan.
            if ((GlobalPara.BcuTotalData.get(strName).LoStatus1 != 12288) && (GlobalPara.BcuTotalData.get(strName).LoStatus1 != 0)) {
                binding.txtFrg32Status.setTextColor(Color.RED);
                statusStr = "(Error)";
                break;
            }
        }

        //電池組數
        int storageExistCount = GlobalPara.storageExistList.size();
        if (storageExistCount > 0) {
            //取第一組數據
            String storage1 = GlobalPara.storageExistList.get(0);
            // Only the first storage decides the mode, using its raw BatteryCurrent; elsewhere the
            // raw value is divided by 100, so raw 150 (1.50) reads as Charging and raw 100 or any
            // negative value as Discharging.
            if (Double.valueOf(GlobalPara.BcuTotalData.get(storage1).BatteryCurrent) > 100) {

                statusStr += "Charging";

            } else {
                statusStr += "Discharging";
            }
        }else {
            statusStr += "Empty";
        }


        // The result joins both parts, for example "(Normal)Charging" or "(Error)Discharging".
        binding.txtFrg32Status.setText(statusStr);

    }

    //Layout更新數據
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void updateVal() {

        // With no storages, all displayed values keep their previous text.
        if(GlobalPara.storageExistList.size()==0) return;

        double maxV=0;
        double systemDailyCharge = 0, systemDailyDisCharge = 0;
        // systemCp adds, for each storage, the six RemainingCap fields divided by 100, times
        // 54.56, divided by 1000; a sum of 60000 gives 600 × 54.56 / 1000 = 32.736, shown as
        // "32.74".
        double systemCp = 0, systemVoltage = 0, systemCurrent = 0,systemSoc=0;
        double systemMonthlyCharge = 0, systemMonthlyDisCharge = 0;


        //socket 解析
        if(socketRcvStr!="" && socketRcvStr!=null ){
            try {
                String[] exStr = socketRcvStr.split(" ");
                // Only a reply of exactly nine space-separated fields is used; fields 3 and 4 are
                // divided by 1000, so "12340" becomes 12.34, which is then shown as "12.3 (KWh)".
                if (exStr.length==9){
                    systemDailyCharge=Double.valueOf(exStr[3])/1000;
                    systemDailyDisCharge=Double.valueOf(exStr[4])/1000;
                    systemMonthlyCharge=Double.valueOf(exStr[7])/1000;
                    systemMonthlyDisCharge=Double.valueOf(exStr[8])/1000;
                }


            } catch(Exception e) {
                Log.d("LOG","SOCKET ERROR");
            }

        }


        int storageCount=0;

        double maxAllStorageTempVal=0;
        for (String strName : GlobalPara.storageExistList) {
            //System Voltage
            maxV = (double) GlobalPara.BcuTotalData.get(strName).MaxBatteryVoltage / 1000;
            //Cp
            systemCp += (GlobalPara.BcuTotalData.get(strName).RemainingCapB1 + GlobalPara.BcuTotalData.get(strName).RemainingCapB2 + GlobalPara.BcuTotalData.get(strName).RemainingCapB3 + GlobalPara.BcuTotalData.get(strName).RemainingCapB4 + GlobalPara.BcuTotalData.get(strName).RemainingCapB5 + GlobalPara.BcuTotalData.get(strName).RemainingCapB6) / 100.0 * 54.56 / 1000;
            //Current
            systemCurrent += Double.valueOf(GlobalPara.BcuTotalData.get(strName).BatteryCurrent)/100;

            // systemVoltage adds each storage's MaxBatteryVoltage/1000 and is averaged after the
            // loop, so 54000 and 55000 give 54.5.
            systemVoltage += maxV;

            double maxStorageTempVal=0;
            // Raw temperatures are in tenths, so 253 becomes 25.3.
            double maxtemp1Storage = Double.valueOf(GlobalPara.BcuTotalData.get(strName).MaxTemperature1) / 10 ;
            double maxtemp2Storage = Double.valueOf(GlobalPara.BcuTotalData.get(strName).MaxTemperature2) / 10 ;
            double maxtemp3Storage = Double.valueOf(GlobalPara.BcuTotalData.get(strName).MaxTemperature3) / 10 ;
            double maxtemp4Storage = Double.valueOf(GlobalPara.BcuTotalData.get(strName).MaxTemperature4) / 10 ;
            double maxtemp5Storage = Double.valueOf(GlobalPara.BcuTotalData.get(strName).MaxTemperature5) / 10 ;
            double maxtemp6Storage = Double.valueOf(GlobalPara.BcuTotalData.get(strName).MaxTemperature6) / 10 ;

            // The running maximum starts at 0, so when all six readings are negative the storage
            // counts as 0.
            if (maxtemp1Storage>maxStorageTempVal) maxStorageTempVal=maxtemp1Storage;
            if (maxtemp2Storage>maxStorageTempVal) maxStorageTempVal=maxtemp2Storage;
            if (maxtemp3Storage>maxStorageTempVal) maxStorageTempVal=maxtemp3Storage;
            if (maxtemp4Storage>maxStorageTempVal) maxStorageTempVal=maxtemp4Storage;
            if (maxtemp5Storage>maxStorageTempVal) maxStorageTempVal=maxtemp5Storage;
            if (maxtemp6Storage>maxStorageTempVal) maxStorageTempVal=maxtemp6Storage;
            // Keeps the highest temperature across all storages for the single temperature
            // display.
            if (maxStorageTempVal>maxAllStorageTempVal) maxAllStorageTempVal=maxStorageTempVal;


            systemSoc += Double.valueOf(GlobalPara.BcuTotalData.get(strName).BatterySOC);

            storageCount ++;
        }
        if (storageCount>0){
            systemVoltage /= storageCount;
            // Averages over storages; for example, SOC values of 80 and 91 give 85.5.
            systemSoc /= storageCount;
        }
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormat df1 = new DecimalFormat("0");
        // The int cast truncates the averaged SOC, so 85.5 shows as "(85%)".
        String tmpSystemCap=df.format(systemCp)+"("+(int)systemSoc+"%)";
        binding.txtFrg32BatCapVal.setText(tmpSystemCap);

        // One decimal place is used for voltage, current, temperature and the daily energy values.
        df = new DecimalFormat("0.0");
        binding.txtFrg32Voltage.setText(df.format(systemVoltage));
        binding.txtFrg32Amp.setText(df.format(systemCurrent));

        binding.txtFrg32Temp.setText(df.format(maxAllStorageTempVal));
        binding.txtSystemDailyChargeCp.setText(df.format(systemDailyCharge)+" (KWh)");
        binding.txtSystemDailyDisChargeCp.setText(df.format(systemDailyDisCharge)+" (KWh)");

    }

}
