package com.veltano.gusbatterycloud;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltano.gusbatterycloud.databinding.FragmentFrg31HomeBinding;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Frg31Home#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Frg31Home extends Fragment {

    GlobalVarClass GlobalPara;
    private FragmentFrg31HomeBinding binding;

    private Thread thListenerPackInfo;
    private RecyclerViewAdapter adp;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private List<cardPara> tmpList;
    String socketSendStr;
    // Written by the send threads, read on the main thread.
    volatile String socketRcvStr;
    int count=0;

    /**
     * Created at field initialization, so the handler binds to the looper of the thread that
     * constructs the fragment; runnables posted from the polling thread run there, and that is
     * where changeCardVal touches the views.
     */
    private final StaticHandler mHandler = new StaticHandler(this);
    /**
     * Handler subclass that keeps only a weak reference to the fragment.
     */
    private static class StaticHandler extends Handler {

        private final WeakReference<Frg31Home> mFrg31Home;

        public StaticHandler(Frg31Home fragment) {
            mFrg31Home = new WeakReference<>(fragment);
        }

    }


    /**
     * Polling loop that runs once per second until onDestroyView interrupts it. While the MQTT
     * flag is off it only sleeps and counts. Otherwise each pass starts a new send thread and
     * posts a card refresh, which reads whatever reply an earlier send stored.
     */
    private Runnable listenerPackRcv = new Runnable() {
        @Override
        public void run() {
            while (true){
                try {

                    Thread.sleep(1000);
                    count++;

                    // Skips both the socket send and the card refresh for this pass.
                    if(!GlobalPara.isMqttServiceStart)continue;


                    //Socket Send Initial
                    String mqttidStr="DEVICE_ID";
                    // Fourteen digits of local time, from year down to second.
                    String nowDate = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                    // The message is the id, one space, then the timestamp, with no line
                    // terminator.
                    socketSendStr=mqttidStr+" "+nowDate;
                    Thread thsend=new Thread(sendData);
                    thsend.start();



                    mHandler.post(new Runnable() {
                        @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
                        public void run() {
                            changeCardVal();
                        }
                    });

                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    Log.d("HOME31", e.toString());
                }
            }
        }
    };
    //Thread 傳送與接收資料
    private Runnable sendData = new Runnable(){
        // Opens a new connection on each run, writes socketSendStr and stores only the first reply
        // line in socketRcvStr for the UI thread to parse. The connection is closed at the end.
        @Override
        public void run() {
            //Socket連上HOST
            try (Socket sc = new Socket(getActivity().getSharedPreferences("appVar", Context.MODE_PRIVATE).getString("emsHost", "ems.example"), 18888)) {
                //接收伺服端訊息
                BufferedReader br=new BufferedReader(new InputStreamReader(sc.getInputStream()));
                //送出訊息到伺服端
                BufferedWriter bw=new BufferedWriter(new OutputStreamWriter(sc.getOutputStream()));
                bw.write(socketSendStr);
                bw.flush();

                String tmp;

                //等待第一行回覆; null: the server closed the connection without one
                tmp=br.readLine();
                if(tmp==null) return;
                Log.d("LOG",tmp);
                socketRcvStr=tmp;

            }catch(Exception ex){
                Log.d("LOG",ex.toString());
            }
        }
    };

    public Frg31Home() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Frg31Home.
     */
    public static Frg31Home newInstance(String param1, String param2) {
        Frg31Home fragment = new Frg31Home();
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

        // The host activity must be a MainActivity. GlobalPara has to be set here because the
        // polling thread started in onCreateView dereferences it.
        MainActivity activity = (MainActivity) getActivity();
        GlobalPara = activity.GlobalPara;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding =FragmentFrg31HomeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        binding.recyclerV1.setLayoutManager(new LinearLayoutManager(this.getActivity().getBaseContext()));

        tmpList = new ArrayList<>();

        // Three placeholder cards with zero values are shown before any data arrives.
        // changeCardVal only grows this list and never shrinks it.
        for (int i = 0; i <3; i++) {
            cardPara tmpdata = new cardPara();
            tmpdata.index = i;
            tmpdata.storageName="storage"+(i+1);
            tmpdata.CurrentValStr ="0";
            tmpdata.VoltageValStr ="0";
            tmpdata.StatusStr ="NONE";
            tmpList.add(tmpdata);
        }

        adp = new RecyclerViewAdapter(tmpList);
        binding.recyclerV1.setAdapter(adp);


        //packet Listener Thread
        thListenerPackInfo = new Thread(listenerPackRcv);
        // Each onCreateView call starts a polling thread; onDestroyView stops it.
        thListenerPackInfo.start();

        return view;

    }

    @Override
    public void onDestroyView() {
        thListenerPackInfo.interrupt();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    /**
     * Runs on the handler's thread. It grows the card list to at least the number of storages, and
     * cards past that count keep their old values.
     */
    @SuppressLint({"NotifyDataSetChanged", "ResourceAsColor", "SetTextI18n"})
    private void changeCardVal(){

        //刷新Card數量
        if(GlobalPara.storageExistList.size()>tmpList.size()){
            for (int i=tmpList.size(); i <GlobalPara.storageExistList.size(); i++) {
                cardPara tmpdata = new cardPara();
                tmpdata.index = i;
                tmpdata.storageName="storage"+(i+1);
                tmpdata.CurrentValStr ="0";
                tmpdata.VoltageValStr ="0";
                tmpdata.StatusStr ="NONE";
                tmpList.add(tmpdata);
            }
        }

        int tmpCardIndex=0;
        double systemCp=0,systemCurrent=0;
        double systemDailyCharge=0,systemDailyDisCharge=0;
        double systemMonthlyCharge=0,systemMonthlyDisCharge=0;

        //socket 解析
        String[] exStr = new String[0];
        if(socketRcvStr!=""){
            try {
                exStr = socketRcvStr.split(" ");
            } catch(Exception ignored) {}
        }

        // Only a reply of exactly nine space-separated fields is used. Fields 3, 4, 7 and 8 are
        // divided by 1000, so "12340" shows as "12.34". A non-numeric field leaves it and the ones
        // after it at 0.
        try {
            if (exStr.length==9){
                systemDailyCharge=Double.valueOf(exStr[3])/1000;
                systemDailyDisCharge=Double.valueOf(exStr[4])/1000;
                systemMonthlyCharge=Double.valueOf(exStr[7])/1000;
                systemMonthlyDisCharge=Double.valueOf(exStr[8])/1000;
            }
        } catch(NumberFormatException e) {
            Log.d("LOG","SOCKET ERROR");
        }

        for (String strName : GlobalPara.storageExistList) {
            tmpList.get(tmpCardIndex).index =tmpCardIndex;
            tmpList.get(tmpCardIndex).storageName=strName;

            // Every name in storageExistList must have an entry in BcuTotalData. Current is scaled
            // by 1/100 (1234 gives 12.34 A) and voltage by 1/1000 (54560 gives 54.56 V).
            double val=Double.valueOf(GlobalPara.BcuTotalData.get(strName).BatteryCurrent)/100 ;
            tmpList.get(tmpCardIndex).CurrentValStr =val +" A";
            val=Double.valueOf(GlobalPara.BcuTotalData.get(strName).MaxBatteryVoltage)/1000 ;
            tmpList.get(tmpCardIndex).VoltageValStr =val+" V";
            tmpList.get(tmpCardIndex).StatusStr ="OK";
            tmpCardIndex++;

            double maxV = (double)GlobalPara.BcuTotalData.get(strName).MaxBatteryVoltage/1000;
            //電量計算 Ah*V /1000-->KWh
            systemCp+=(GlobalPara.BcuTotalData.get(strName).RemainingCapB1+GlobalPara.BcuTotalData.get(strName).RemainingCapB2+GlobalPara.BcuTotalData.get(strName).RemainingCapB3+GlobalPara.BcuTotalData.get(strName).RemainingCapB4+GlobalPara.BcuTotalData.get(strName).RemainingCapB5+GlobalPara.BcuTotalData.get(strName).RemainingCapB6)/100.0 * maxV/1000;

            // Raw values are summed here and scaled by 1/100 only when displayed below.
            systemCurrent+=GlobalPara.BcuTotalData.get(strName).BatteryCurrent;
        }

        DecimalFormat df = new DecimalFormat("0.00");
        binding.txtSystemCapacity.setText(df.format(systemCp));

        binding.txtSystemCurrent.setText(Double.toString(systemCurrent/100));

        binding.txtSystemDailyChargeCp.setText(df.format(systemDailyCharge));
        binding.txtSystemDailyDisChargeCp.setText(df.format(systemDailyDisCharge));
        binding.txtSystemMonthlyChargeCp.setText(df.format(systemMonthlyCharge));
        binding.txtSystemMonthlyDisChargeCp.setText(df.format(systemMonthlyDisCharge));

        adp.notifyDataSetChanged();
    }




}
