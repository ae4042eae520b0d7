/*
 * Serves as the settings page. It fills edit fields from stored preferences, and one button saves
 * the MQTT login and history limit and starts or stops the MQTT service. It can also delete
 * today's rows from six history tables after a confirmation. Shared state lives in the
 * application-wide GlobalVarClass object, taken from MainActivity in onCreate, so onCreate must
 * run before any listener touches GlobalPara. onCreateView starts a thread that checks the service
 * flag every 250 ms and posts UI refreshes through a handler, and onDestroyView stops that thread,
 * drops pending posts and closes the database helper. A hidden engineering-mode dialog opens after
 * repeated taps on a label, and saving a mode change ends the process.
 */
package com.veltano.gusbatterycloud;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.veltano.gusbatterycloud.databinding.ActivityEngmodeInputBinding;
import com.veltano.gusbatterycloud.databinding.FragmentFrg5SettingBinding;

import java.lang.ref.WeakReference;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class Frg5Setting extends Fragment {

    /**
     * View binding created in onCreateView. Listeners and the refresh posted by the thread read
     * it, so it must exist before the thread starts.
     */
    private FragmentFrg5SettingBinding binding;
    /**
     * Replaced on each dialog open. The password and radio listeners always read the most recently
     * inflated dialog.
     */
    private ActivityEngmodeInputBinding engModeBinding;
    /**
     * Set in onCreate from the host activity. The same object is read and written by the other
     * pages.
     */
    GlobalVarClass GlobalPara;

    /**
     * Writable handle opened in onCreateView. Its helper is closed in onDestroyView.
     */
    private SQLiteDatabase mqttDb;
    private BatteryDB dbopenHelp ;
    /**
     * One intent aimed at MyMqttService serves both startService and stopService.
     */
    private Intent it;
    private Thread thDetectConnect;
    /**
     * Counts taps for the life of this fragment instance. Nothing here resets it.
     */
    private int touchCount=0;


    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * fragment, which is where the posted UI refreshes run.
     */
    private final StaticHandler mHandler = new StaticHandler(this);

    /**
     * A static class holding only a weak reference, so queued posts keep no strong reference to
     * the fragment.
     */
    private static class StaticHandler extends Handler {
        private final WeakReference<Frg5Setting> mFrg5;

        public StaticHandler(Frg5Setting fragment) {
            mFrg5 = new WeakReference<>(fragment);
        }
    }


    View.OnClickListener txtengmodeClick = new View.OnClickListener() {

        public void onClick(View v) {
            touchCount++;

            // open the engineering-mode dialog from the third tap on
            if (touchCount>=3)
            {
                // A new binding per opening, so each dialog starts with an empty password field
                // and disabled radio buttons.
                engModeBinding = ActivityEngmodeInputBinding.inflate(getLayoutInflater());
                engModeBinding.dialogBtnConfirmPasswd.setOnClickListener(dialogBtnOnclick);
                engModeBinding.RbtndialogEngModeEnable.setOnCheckedChangeListener(dialogConfirmRbtn);
                engModeBinding.RbtndialogEngModeDisable.setOnCheckedChangeListener(dialogConfirmRbtn);

                //get screen size
                WindowManager windowManager = requireActivity().getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);

                //-----------中斷畫面用
                Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(engModeBinding.getRoot());
                dialog.show();
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // Sets the width to the full screen width in pixels.
                lp.width = point.x;
                dialog.getWindow().setAttributes(lp);

                // The radio buttons stay locked until dialogBtnOnclick sees a matching password
                // hash.
                engModeBinding.RbtndialogEngModeEnable.setEnabled(false);
                engModeBinding.RbtndialogEngModeDisable.setEnabled(false);

                // Pre-checking the current mode fires dialogConfirmRbtn, which returns at once
                // because the checked button already matches engMode.
                if (GlobalPara.engMode == true )
                {
                    engModeBinding.RbtndialogEngModeEnable.setChecked(true);
                }else
                {
                    engModeBinding.RbtndialogEngModeDisable.setChecked(true);
                }

            }
        }
    };
    /**
     * Attached to both radio buttons. It reads both buttons' state instead of its arguments, so it
     * behaves the same whichever button fires.
     */
    CompoundButton.OnCheckedChangeListener dialogConfirmRbtn = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // A checked button that agrees with the current mode means no change, as when the
            // dialog first pre-checks it.
            if ((engModeBinding.RbtndialogEngModeEnable.isChecked() == true )&& (GlobalPara.engMode==true))
            { return;}
            if ((engModeBinding.RbtndialogEngModeDisable.isChecked() == true )&& (GlobalPara.engMode==false))
            { return;}
            // Example: engMode is false and the user checks Enable. The flag becomes true, and
            // commit writes "true" synchronously before System.exit ends the process. MainActivity
            // reads this key on the next start to choose between five tabs and three.
            if ((engModeBinding.RbtndialogEngModeEnable.isChecked() == true )&& (GlobalPara.engMode==false))
            {
                GlobalPara.engMode = true;
                SharedPreferences sp = getActivity().getSharedPreferences("appVar", Context.MODE_PRIVATE);
                sp.edit().putString("engMode", "true").commit();
                System.exit(0);
            }else
            if ((engModeBinding.RbtndialogEngModeDisable.isChecked() == true )&& (GlobalPara.engMode==true))
            {
                GlobalPara.engMode = false;
                SharedPreferences sp = getActivity().getSharedPreferences("appVar", Context.MODE_PRIVATE);
                sp.edit().putString("engMode", "false").commit();
                System.exit(0);
            }
        }
    };
    View.OnClickListener dialogBtnOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String confirmStr = engModeBinding.edtdialogpasswd.getText().toString();
            // The stored value is a 64-digit hex hash, so the input is hashed the same way before
            // comparing. On a mismatch nothing happens and the buttons stay disabled.
            if (GlobalPara.engModepasswd.equals(GlobalVarClass.engModeHash(confirmStr))) {
                engModeBinding.RbtndialogEngModeEnable.setEnabled(true);
                engModeBinding.RbtndialogEngModeDisable.setEnabled(true);
            }
        }
    };




    private View.OnClickListener BtnClearSqlTodayOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           vibrateAct(250);

           AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());//創建對話框,取得窗體用
           ab.setTitle("Delete Today History Data");//設定Title文字
           ab.setMessage("Confirm to delete ?");//設定干貨文字


            ab.setCancelable(true);///按下返回鈕可以取消
           ab.setPositiveButton("yes", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {

                  vibrateAct(500);
                   // The date string with 000000 and 235959 appended bounds every yyyyMMddHHmmss
                   // value of the current day.
                   LocalDateTime dt = LocalDateTime.now();
                   DateTimeFormatter myFormatObj = DateTimeFormatter.ofPattern("yyyyMMdd");
                   String todayStr = dt.format(myFormatObj);

                   String todayStartStr = todayStr+"000000";
                   String todayEndStr = todayStr+"235959";

                   List<String> idList = new ArrayList<>();
                   idList.add("ID1");
                   idList.add("ID2");
                   idList.add("ID3");
                   idList.add("ID4");
                   idList.add("ID5");
                   idList.add("ID6");

                   try {
                       for (String idStr:idList) {
                           // The bounds are unquoted 14-digit numbers compared with the datetime
                           // column. The try is outside the loop, so one failing table skips the
                           // remaining tables and the success toast.
                           String sqlStr = "DELETE FROM "+idStr+" WHERE datetime >= "+todayStartStr+" AND  datetime <= "+todayEndStr;
                           mqttDb.execSQL(sqlStr);
                       }
                       showMsgL("Deleted Today Data !!");
                   }catch (Exception e)
                   {Log.e("TAG",e.toString());}

           }
           });

           ab.setNegativeButton("No",new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {

                showMsgL("Cancelled");
           }
           });
           ab.show();//顯示dialog對話框
       }
   };

    private View.OnClickListener BtnTestSetOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            vibrateAct(250);

            // Each value is committed on its own edit, so the stored text is exactly what was
            // typed, even when it will not parse.
            SharedPreferences  sp = getActivity().getSharedPreferences("appVar", Context.MODE_PRIVATE);
            sp.edit().putString("MqttID", binding.edtMqttID.getText().toString()).commit();
            sp.edit().putString("MqttPW", binding.edtMqttPW.getText().toString()).commit();
            sp.edit().putString("historyLimit", binding.edtHisLimit.getText().toString()).commit();

            // Empty or non-numeric text keeps the previous limit; the service is toggled all the same.
            try {
                GlobalPara.historyLimit = Integer.valueOf(binding.edtHisLimit.getText().toString());
            } catch (NumberFormatException e) {
                showMsgL("History limit stays " + GlobalPara.historyLimit);
            }
            GlobalPara.MqttID = binding.edtMqttID.getText().toString();
            GlobalPara.MqttPW = binding.edtMqttPW.getText().toString();
            // The MQTT "#" wildcard matches every subtopic, so an ID of customer1 gives the
            // subscription customer1/#.
            GlobalPara.topicStr = binding.edtMqttID.getText().toString()+"/#";

            // The flag flips at once in either direction. The polling thread then recolours the
            // button and locks or unlocks the fields within about 250 ms.
            if(GlobalPara.isMqttServiceStart==false) {
                getActivity().startService(it);
                GlobalPara.isMqttServiceStart = true;
            }else
            {
                GlobalPara.isMqttServiceStart = false;
                getActivity().stopService(it);

            }
        }
    };


    /**
     * Polls every 250 ms while the view lives and posts a UI refresh each pass. The button
     * is green and fields locked while the service flag is set, otherwise red and fields unlocked.
     */
    private Runnable detectConnect = new Runnable() {
        @Override
        public void run() {

            while (true)
            {
                // An interrupt during the sleep ends the thread. An interrupt that arrives during
                // the post leaves the flag set, so the next sleep throws at once.
                try {
                    Thread.sleep(250);
                }catch (InterruptedException e)
                {return;}

                // Views are touched only inside this posted runnable, on the handler's thread.
                // Each pass queues one refresh.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (GlobalPara.isMqttServiceStart == true) {
                            binding.SettingBtnTestMqttConn.setBackgroundColor(Color.GREEN);
                            UiSwitch(false);
                        } else {
                            binding.SettingBtnTestMqttConn.setBackgroundColor(Color.RED);
                            UiSwitch(true);
                        }
                    }
                }) ;
            }
        }
    };

    /**
     * Passing true enables the fields and clear buttons. The polling refresh passes false while
     * the service flag is set.
     */
    private void UiSwitch(boolean sw)
    {
        binding.edtHisLimit.setEnabled(sw);
        binding.edtMqttID.setEnabled(sw);
        binding.edtMqttPW.setEnabled(sw);
        binding.SettingBtnClearSqltoday.setEnabled(sw);
        binding.SettingBtnClearSqlAll.setEnabled(sw);
    }
    /**
     * Needs an attached activity to reach the vibrator service. The length is in milliseconds.
     */
    public void vibrateAct(int msSecond) {
        Vibrator vb = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vb.vibrate(msSecond);
    }
    public void showMsgL(String str)
    {Toast toast = Toast.makeText(getActivity(),str,Toast.LENGTH_SHORT);
        toast.show();}


    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    public Frg5Setting() {
        // Required empty public constructor
    }

    /**
     * MainActivity builds this page with the no-argument constructor, so mParam1 and mParam2 are
     * set only when this factory is used.
     */
    public static Frg5Setting newInstance(String param1, String param2) {
        Frg5Setting fragment = new Frg5Setting();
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
        // The cast needs the host to be MainActivity. Its GlobalPara is assigned before its
        // super.onCreate, so it is ready when this runs.
        MainActivity activity = (MainActivity) getActivity();
        GlobalPara = activity.GlobalPara;


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentFrg5SettingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        // Opens the same database file, version 1, that the history tables live in.
        dbopenHelp = new BatteryDB(getActivity(),"gusMqttDb.db", null, 1);
        mqttDb = dbopenHelp.getWritableDatabase();



        // The defaults apply only when nothing has been saved. The history text defaults to 1001
        // while GlobalVarClass starts at 1000, and the text becomes the limit only when the save
        // button is pressed.
        SharedPreferences  sp = getActivity().getSharedPreferences("appVar", Context.MODE_PRIVATE);

        String tmpval = sp.getString("MqttID", "customer1");
        binding.edtMqttID.setText(tmpval);

        tmpval = sp.getString("MqttPW", "YOUR_MQTT_PASSWORD");
        binding.edtMqttPW.setText(tmpval);

        tmpval = sp.getString("historyLimit", "1001");
        binding.edtHisLimit.setText(tmpval);


        binding.SettingBtnTestMqttConn.setOnClickListener(BtnTestSetOnclick);

        it = new Intent(getActivity(), MyMqttService.class);

        binding.SettingBtnClearSqltoday.setOnClickListener(BtnClearSqlTodayOnClick);



        binding.txtEngModeChange.setOnClickListener(txtengmodeClick);

        // Each onCreateView starts a polling thread; onDestroyView stops it.
        thDetectConnect = new Thread(detectConnect);
        thDetectConnect.start();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the polling loop and removes queued refreshes, so none runs against this view's
        // binding after it is gone.
        thDetectConnect.interrupt();
        mHandler.removeCallbacksAndMessages(null);
        dbopenHelp.close();
        super.onDestroyView();
    }
}
