/*
 * Keeps a per-second history of battery pack readings in a local SQLite database and charts
 * today's readings for the first pack. When the view is created, onCreateView makes sure one table
 * per pack ID (ID1 to ID6) exists, then starts a worker thread running listenerPackRcv. Each
 * second, that worker copies the current readings from the shared GlobalPara object into those
 * tables and posts a refresh to mHandler. The refresh queries ID1 and redraws the current,
 * remaining-capacity and temperature charts. Writer and reader both open and close the database
 * through dbopenHelp while synchronized on it, and onDestroyView interrupts the worker and drops
 * queued refreshes.
 */
package com.veltano.gusbatterycloud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.veltano.gusbatterycloud.databinding.FragmentFrg4HistoryBinding;

import java.lang.ref.WeakReference;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Each created view gets its own worker, started in onCreateView and stopped in onDestroyView, so
 * the two must stay paired.
 */
public class Frg4History extends Fragment {
    /**
     * Chart series are rebuilt on every refresh from the lists below, which hold one Entry per row
     * with x as the row position.
     */
    private LineDataSet ldataSetLoTs1,ldataSetHiTs1, ldataSetCurrent,ldataSetRcp;
    private LineData ldataTemp, ldataCurrent, ldataRcp;
    private List<Entry> lineListLoTS1, lineListHiTS1, lineListCurrent,lineListRcp;
    /**
     * The worker is started in onCreateView and interrupted in onDestroyView.
     */
    private Thread thDbUpdate;
    /**
     * Shared by the worker and the refresh runnable: each reassigns it to a freshly opened
     * database inside the dbopenHelp lock and closes it before leaving.
     */
    private SQLiteDatabase mqttDb;
    /**
     * Pack IDs, each used both as a table name and as the key into the selected storage's data.
     */
    private List<String> idList;

    /**
     * Raw arguments from newInstance, copied in onCreate.
     */
    private String mParam1;
    private String mParam2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FragmentFrg4HistoryBinding binding;
    /**
     * Besides opening the database, this object is the lock that keeps the insert block and the
     * read block apart.
     */
    private BatteryDB dbopenHelp;

    /**
     * Taken from MainActivity in onCreate; it supplies the live readings, the update time, the
     * MQTT state and the history limit.
     */
    GlobalVarClass GlobalPara;

    /**
     * Puts both strings in the argument bundle, so they survive fragment recreation; onCreate
     * reads them back into mParam1 and mParam2.
     */
    public static Frg4History newInstance(String param1, String param2) {
        Frg4History fragment = new Frg4History();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    private final StaticHandler mHandler = new StaticHandler(this); // not using a static handler will show a warning

    public Frg4History() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the empty constructor without
        // setArguments.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // GlobalPara is the global variable held by MainActivity
        MainActivity activity = (MainActivity) getActivity();
        // Shares the activity's object by reference, so readings the activity updates are seen by
        // the worker here.
        this.GlobalPara = activity.GlobalPara;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is kept in a field because the worker and the refresh runnable reach the
        // charts through it.
        binding = FragmentFrg4HistoryBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        // check whether each table exists; if not, create it
        dbopenHelp = new BatteryDB(getActivity(), "gusMqttDb.db", null, 1);

        // This connection serves only the table checks and creation, and it is closed before the
        // worker starts.
        mqttDb = dbopenHelp.getWritableDatabase();
        idList = new ArrayList<String>();
        idList.add("ID1");
        idList.add("ID2");
        idList.add("ID3");
        idList.add("ID4");
        idList.add("ID5");
        idList.add("ID6");

        for(String idStr : idList)
        {
            // sqlite_master lists every table; a row for this name means the table already exists,
            // so it is not recreated and its stored history is kept.
            Cursor cur  = mqttDb.rawQuery("SELECT DISTINCT tbl_name from sqlite_master where tbl_name = '" + idStr + "'", null);
            boolean tableExists = cur!=null && cur.getCount()!=0;
            cur.close();
            if(tableExists) continue;

            StringBuilder stringBuilder = new StringBuilder();

            // build the CREATE TABLE statement
            stringBuilder.append("CREATE TABLE ");
            stringBuilder.append(idStr);
            // record_id is an INTEGER PRIMARY KEY, so SQLite assigns increasing ids on insert; the
            // chart query orders by it to find the newest rows.
            stringBuilder.append(" (record_id INTEGER PRIMARY KEY,");
            // Bound text values that look numeric are stored as integers under this column's
            // affinity, which lets the chart query compare datetime against 14-digit day bounds.
            stringBuilder.append("datetime INTEGER,");
            // The reading columns are TEXT because every value is inserted as String.valueOf of
            // the live field.
            stringBuilder.append("detected TEXT,");
            stringBuilder.append("totalVoltage TEXT,");
            stringBuilder.append("LoVoltage TEXT,");
            stringBuilder.append("HiVoltage TEXT,");
            stringBuilder.append("Current TEXT,");
            stringBuilder.append("LoSTA TEXT,");
            stringBuilder.append("HiSTA TEXT,");
            stringBuilder.append("LoTS1 TEXT,");
            stringBuilder.append("LoTS2 TEXT,");
            stringBuilder.append("LoTS3 TEXT,");
            stringBuilder.append("HiTS1 TEXT,");
            stringBuilder.append("HiTS2 TEXT,");
            stringBuilder.append("HiTS3 TEXT,");
            stringBuilder.append("Firmware TEXT,");
            stringBuilder.append("Cell1 TEXT,");
            stringBuilder.append("Cell2 TEXT,");
            stringBuilder.append("Cell3 TEXT,");
            stringBuilder.append("Cell4 TEXT,");
            stringBuilder.append("Cell5 TEXT,");
            stringBuilder.append("Cell6 TEXT,");
            stringBuilder.append("Cell7 TEXT,");
            stringBuilder.append("Cell8 TEXT,");
            stringBuilder.append("Cell9 TEXT,");
            stringBuilder.append("Cell10 TEXT,");
            stringBuilder.append("Cell11 TEXT,");
            stringBuilder.append("Cell12 TEXT,");
            stringBuilder.append("Cell13 TEXT,");
            stringBuilder.append("Cell14 TEXT,");
            stringBuilder.append("Cell15 TEXT,");
            stringBuilder.append("Cell16 TEXT,");
            stringBuilder.append("Cell17 TEXT,");
            stringBuilder.append("Cell18 TEXT,");
            stringBuilder.append("Cell19 TEXT,");
            stringBuilder.append("Cell20 TEXT,");
            stringBuilder.append("Cell21 TEXT,");
            stringBuilder.append("Cell22 TEXT,");
            stringBuilder.append("RemainCp TEXT,");
            stringBuilder.append("FullChargeCp TEXT,");
            stringBuilder.append("SOC TEXT,");
            stringBuilder.append("SOH TEXT");
            stringBuilder.append(")");
            mqttDb.execSQL(stringBuilder.toString());

        }


        // Closed before the worker starts; later blocks reopen the database on demand.
        mqttDb.close();

        // A new worker thread is started every time the view is created; onDestroyView stops it.
        thDbUpdate = new Thread(listenerPackRcv);
        thDbUpdate.start();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Interrupting makes the worker's sleep throw InterruptedException, which the catch turns
        // into the end of the thread; if the worker is mid-tick, the flag stays set and the next
        // sleep throws at once.
        thDbUpdate.interrupt();
        // A null token removes every pending runnable, so chart refreshes already queued by the
        // worker do not run after the view goes away.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
    /**
     * Worker body: it configures the three charts once, then loops once a second, writing rows and
     * posting a refresh.
     */
    Runnable listenerPackRcv = new Runnable() {
        public void run() {
            // Each chart gets a bottom x-axis without grid lines, about six labels, no right axis
            // and no description; this setup runs on the worker before the loop.
            binding.HistoryChartCurrent.setMaxVisibleValueCount(10);
            binding.HistoryChartCurrent.getAxisRight().setEnabled(false);

            XAxis xAxisCurrent = binding.HistoryChartCurrent.getXAxis();
            xAxisCurrent.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Passing false lets the chart choose label positions instead of forcing exactly six.
            xAxisCurrent.setLabelCount(6,false);
            binding.HistoryChartCurrent.getDescription().setEnabled(false);

            xAxisCurrent.setDrawGridLines(false);

            binding.HistoryChartRcp.setMaxVisibleValueCount(10);
            YAxis rightAxisRcp = binding.HistoryChartRcp.getAxisRight();
            rightAxisRcp.setEnabled(false);

            XAxis xAxisRcp = binding.HistoryChartRcp.getXAxis();
            xAxisRcp.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxisRcp.setLabelCount(6,false);
            binding.HistoryChartRcp.getDescription().setEnabled(false);

            xAxisRcp.setDrawGridLines(false);

            binding.HistoryChartTemp.setMaxVisibleValueCount(10);
            YAxis rightAxis = binding.HistoryChartTemp.getAxisRight();
            rightAxis.setEnabled(false);

            XAxis xAxis = binding.HistoryChartTemp.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setLabelCount(6,false);
            binding.HistoryChartTemp.getDescription().setEnabled(false);

            xAxis.setDrawGridLines(false);

            // Any exception, including an interrupted sleep from onDestroyView, leaves the loop.
            // The thread then ends after logging.
            try
            {

                while(true)
                {
                    // One tick per second, and a row per pack is appended on each tick where the
                    // conditions hold, so one pack can gain up to 3600 rows an hour.
                    Thread.sleep(1000);
                    // Rows are written only while the MQTT service runs and data exists for the
                    // selected storage; otherwise the tick passes without touching the database.
                    if (GlobalPara.isMqttServiceStart
                            && GlobalPara.TotalData.get(GlobalPara.nowstorageStr) != null) {

                        // The reading block below opens and closes the same database object, so
                        // the two take turns.
                        synchronized (dbopenHelp) {
                            // The database is reopened per tick and closed after the inserts.
                            mqttDb = dbopenHelp.getWritableDatabase();

                            // Covers all six IDs; packs missing from the selected storage are
                            // skipped, so a tick inserts between zero and six rows.
                            for(String idStr : idList)
                            {
                                // store the latest values of this battery; a pack the storage
                                // does not have is skipped
                                if (GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr) == null) continue;
                                StringBuilder stringBuilder = new StringBuilder();
                                List<String> insertArgs = new ArrayList<>();

                                // build the INSERT statement; values are bound as arguments
                                stringBuilder.append("INSERT INTO ");
                                // The table name comes from idList, which is why it is
                                // concatenated while the reading values are bound.
                                stringBuilder.append(idStr);
                                stringBuilder.append(" (datetime,detected,totalVoltage,LoVoltage,HiVoltage,Current,");
                                stringBuilder.append("LoSTA,HiSTA,");
                                stringBuilder.append("LoTS1,LoTS2,LoTS3,");
                                stringBuilder.append("HiTS1,HiTS2,HiTS3,Firmware,");
                                stringBuilder.append("Cell1,Cell2,Cell3,");
                                stringBuilder.append("Cell4,Cell5,Cell6,");
                                stringBuilder.append("Cell7,Cell8,Cell9,");
                                stringBuilder.append("Cell10,Cell11,Cell12,");
                                stringBuilder.append("Cell13,Cell14,Cell15,");
                                stringBuilder.append("Cell16,Cell17,Cell18,");
                                stringBuilder.append("Cell19,Cell20,Cell21,");
                                stringBuilder.append("Cell22,");
                                stringBuilder.append("RemainCp,FullChargeCp,SOC,SOH");//SOH
                                stringBuilder.append(") Values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                                // Values are added in the same order as the column list, from
                                // datetime first through detected and totalVoltage on to SOH last.
                                insertArgs.add(String.valueOf(GlobalPara.nowUpdateDateTime));
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).Detected));//0
                                // totalVoltage is computed, not read: the Lo and Hi halves are
                                // taken as integers and added, so 24000 and 24100 give "48100"; a
                                // value that is not an integer throws and, through the catch
                                // below, ends the worker.
                                insertArgs.add(String.valueOf(Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).BatteryLoVoltage)+Integer.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).BatteryHiVoltage)));//1 total voltage
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).BatteryLoVoltage));//2 Lo Voltage
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).BatteryHiVoltage));//3 Hi Voltage
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).BatteryCurrent));//4 current
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).LoStatus));//5
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).HiStatus));//6
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).LoTS1Temperature));//7
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).LoTS2Temperature));//8
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).LoTS3Temperature));//9
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).HiTS1Temperature));//10
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).HiTS2Temperature));//11
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).HiTS3Temperature));//12
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).FirmwareVersion));//13
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage1));//14
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage2));//15
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage3));//16
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage4));//17
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage5));//18
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage6));//19
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage7));//20
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage8));//21
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage9));//22
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage10));//23
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage11));//24
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage12));//25
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage13));//26
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage14));//27
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage15));//28
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage16));//29
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage17));//30
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage18));//31
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage19));//32
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage20));//33
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage21));//34
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).CellVoltage22));//35
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).RemainingCapacity));
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).FullChargeCapacity));
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).BatterySOC));
                                insertArgs.add(String.valueOf(GlobalPara.TotalData.get(GlobalPara.nowstorageStr).get(idStr).SoH ));
                                // Each pack's row is its own execSQL call, with the values passed
                                // as bind arguments.
                                mqttDb.execSQL(stringBuilder.toString(), insertArgs.toArray());
                            }

                            // Closed inside the lock, so the read block always opens its own
                            // connection after this one is done.
                            mqttDb.close();
                        }
                        // Chart work is posted to mHandler's thread and the worker does not wait
                        // for it, so a refresh can overlap the next tick's inserts; the shared
                        // lock keeps the two apart.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                // Shows the timestamp of the readings just written.
                                binding.HistoryTxtDateTime.setText(GlobalPara.nowUpdateDateTime);

                                // Takes its turn with the insert block, which shares the database
                                // object.
                                synchronized (dbopenHelp) {
                                    // Reading reopens the database and closes it once the cursor has
                                    // been consumed.
                                    mqttDb = dbopenHelp.getWritableDatabase();
                                    // now() uses the device's default zone, so "today" follows
                                    // local time.
                                    LocalDateTime dt = LocalDateTime.now();
                                    // yyyyMMdd followed by 000000 and 235959 gives 14-digit bounds
                                    // spanning the current day, so only rows whose datetime falls
                                    // inside today are charted.
                                    DateTimeFormatter myFormatObj = DateTimeFormatter.ofPattern("yyyyMMdd");

                                    String todayStartStr = dt.format(myFormatObj) + "000000";
                                    String todayEndStr = dt.format(myFormatObj) + "235959";

                                    // Worked case: with a limit of 100 and 250 rows today, the
                                    // inner query keeps the 100 newest rows by record_id, and the
                                    // outer ORDER BY puts them oldest first, so x runs 0 to 99
                                    // from left to right.
                                    String historyLimit = Integer.toString(GlobalPara.historyLimit);
                                    // newest rows of today up to the limit, returned in ascending order
                                    String sqlstr = "SELECT * FROM (Select Current , RemainCp,LoTS1,LoTS2,LoTS3,HiTS1,HiTS2,HiTS3,record_id From ID1 WHERE datetime <= ";
                                    // Only table ID1 is read for the charts.
                                    sqlstr += todayEndStr;
                                    sqlstr += " AND datetime >= ";
                                    sqlstr += todayStartStr;
                                    sqlstr += " ORDER BY record_id DESC Limit ";
                                    sqlstr += historyLimit;
                                    sqlstr += ") ORDER BY record_id";

                                    Cursor c = mqttDb.rawQuery(sqlstr,null);
                                    // The lists are recreated on each refresh, so each chart shows
                                    // only the rows of this query.
                                    lineListCurrent = new ArrayList<>();
                                    lineListRcp = new ArrayList<>();
                                    lineListLoTS1 = new ArrayList<>();
                                    lineListHiTS1 = new ArrayList<>();
                                    String strRcp ="";
                                    if(c.getCount()>0)
                                    {
                                        // The cursor starts before the first row; this move lands
                                        // on it, and the do-while then reads every row, including
                                        // the first.
                                        c.moveToNext();

                                        // The x value is the row position, not the datetime, so
                                        // points are evenly spaced whatever the gaps between
                                        // inserts.
                                        int cntRow=0;

                                        do {
                                            String strCurrent = c.getString(0);
                                            lineListCurrent.add(new Entry(cntRow, Float.parseFloat(strCurrent)));
                                            strRcp = c.getString(1);
                                            lineListRcp.add(new Entry(cntRow, Float.parseFloat(strRcp)));
                                            String strLoTs1 = c.getString(2);
                                            lineListLoTS1.add(new Entry(cntRow, Float.parseFloat(strLoTs1)));
                                            // Index 5 is HiTS1 in the select list, whose order is
                                            // Current, RemainCp, LoTS1, LoTS2, LoTS3, HiTS1,
                                            // HiTS2, HiTS3, record_id.
                                            String strHiTs1 = c.getString(5);
                                            lineListHiTS1.add(new Entry(cntRow, Float.parseFloat(strHiTs1)));
                                            cntRow++;
                                        } while (c.moveToNext());
                                    }

                                    // The cursor is closed before the database, so both are
                                    // released while the lock is still held.
                                    c.close();
                                    mqttDb.close();
                                }

                                // Chart updates run outside the lock because they use only the
                                // freshly built lists.
                                binding.HistoryChartCurrent.clear();
                                // When today has no rows, the lists are empty and the chart
                                // receives an empty data set.
                                ldataSetCurrent = new LineDataSet(lineListCurrent, "Current(mA)");
                                ldataCurrent = new LineData(ldataSetCurrent);
                                binding.HistoryChartCurrent.setData(ldataCurrent);

                                binding.HistoryChartRcp.clear();
                                ldataSetRcp = new LineDataSet(lineListRcp, "RemainCp(mAH)");
                                ldataRcp = new LineData(ldataSetRcp);
                                binding.HistoryChartRcp.setData(ldataRcp);

                                binding.HistoryChartTemp.clear();
                                ldataSetLoTs1 = new LineDataSet(lineListLoTS1, "Lo1");
                                ldataSetHiTs1 = new LineDataSet(lineListHiTS1, "Hi1");
                                // Only the Hi series gets an explicit colour, which sets it apart
                                // from the Lo series drawn in the default colour.
                                ldataSetHiTs1.setColor(Color.BLUE);
                                ldataTemp = new LineData();
                                ldataTemp.addDataSet(ldataSetLoTs1);
                                ldataTemp.addDataSet(ldataSetHiTs1);
                                binding.HistoryChartTemp.setData(ldataTemp);
                            }
                        });
                    }
                }

            }
            catch (Exception e)
            {
                // Any exception from the loop, including interruption, ends up here, so the worker
                // stays stopped until onCreateView starts a new one.
                Log.e("TAG", "SQLite insert error!");
            }

        }
    };
    /**
     * The weak reference lets the fragment be collected while work is still queued; the class
     * defines no message handling, so it only runs posted Runnables.
     */
    private static class StaticHandler extends Handler {
        private final WeakReference<Frg4History> mFrg4History;

        public StaticHandler(Frg4History fragment) {
            mFrg4History = new WeakReference<>(fragment);
        }
    }
}
