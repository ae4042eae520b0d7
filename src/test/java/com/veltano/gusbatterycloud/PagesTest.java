/*
 * Robolectric tests that launch MainActivity, feed it broker data through Broker.store, and
 * optionally run a loopback EMS server on port 18888. Each test then polls the UI with
 * AppHost.runUntil until the expected text shows. The @Before method seeds the shared
 * GlobalVarClass application before any launch, and the @After method closes the server socket so
 * the next test can bind the same port. Custom gauge views and fragments are read by reflection
 * through shown, since their values are private fields. The tests cover the chart, home, raw,
 * history, storage-card and pack-home pages, the page threads across recreation, and how EMS
 * connections get closed.
 */
package com.veltano.gusbatterycloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ems.EmsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * The Robolectric application, shared with the app under test; tests change its fields
     * (TotalData, BcuTotalData, isMqttServiceStart, selections) in place and the pages pick the
     * changes up on their next refresh.
     */
    GlobalVarClass global;
    /**
     * Rebuilt on every launch, including a second launch within one test, so that runUntil and
     * runFor drive the current app.
     */
    AppHost host;
    MainActivity activity;
    /**
     * Socket of whichever EMS server the test started; it stays null when none was started, and
     * quiet checks for that.
     */
    ServerSocket ems;

    @Before
    public void connected() {
        global = (GlobalVarClass) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the loopback host is stored before the launched pages
        // read emsHost.
        global.getSharedPreferences("appVar", Context.MODE_PRIVATE).edit().putString("emsHost", "127.0.0.1").commit();
        // Makes the pages treat the broker as connected; tests set it false to reach the
        // disconnect states.
        global.isMqttServiceStart = true;
        // Matches the customer1 rows of the ledger that startEms writes.
        global.MqttID = "customer1";
    }

    @After
    public void quiet() throws Exception {
        AppHost.quiet(global);
        if (ems != null) ems.close();
    }

    void launch(String engMode) {
        activity = LaunchTest.launch(engMode);
        host = new AppHost(global);
    }

    /** The EMS stand-in on loopback, answering from a ledger with today's, this month's and other records. */
    void startEms() throws Exception {
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // Gives another day in the same month, never today: a date ending in 15 gets 01, and one
        // ending in 01 gets 02.
        String otherDay = today.substring(0, 6) + (today.endsWith("01") ? "02" : "01");
        Path ledger = File.createTempFile("ledger", ".txt").toPath();
        // Rows hold an id, a yyyyMMddHHmmss time and two figures. Only customer1's rows for today
        // add up to the home page's 6.0 and 3.0 (5000 + 1000, 2500 + 500). DEVICE_ID gives
        // 2.00/1.00 for the day and 5.00/4.00 for the month (2000 + 3000, 1000 + 3000). The other
        // rows are there to be excluded.
        Files.writeString(ledger, String.join("\n",
                "customer1 " + today + "080000 5000 2500",
                "customer1 " + today + "120000 1000 500",
                "customer1 " + otherDay + "120000 10000 4000",
                "DEVICE_ID " + today + "090000 2000 1000",
                "DEVICE_ID " + otherDay + "090000 3000 3000",
                "other " + today + "090000 99000 99000") + "\n");
        // The returned socket is kept so quiet can close it after the test.
        ems = EmsServer.start(ledger, "127.0.0.1", 18888);
    }

    String text(int id) {
        // Throws if the id is missing from the current layout, because getText is then called on
        // null.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What a stand-in progress view was given, read from its field of that name. */
    static Object shown(Object view, String field) {
        // Walks from the runtime class up through every superclass, so inherited fields such as a
        // progress view's text and progress are found too.
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(field);
                // Needed for private fields; without it, get throws and the search moves on to the
                // superclass.
                f.setAccessible(true);
                return f.get(view);
            } catch (ReflectiveOperationException e) {
                // look in the superclass
            }
        }
        // Reached only when no class in the chain declares the field.
        throw new AssertionError(view.getClass() + " has no " + field);
    }

    boolean shows(int id, String expected) {
        // Polls for up to 8 s. On timeout it returns false, and the assertTrue around it then
        // fails.
        return host.runUntil(() -> expected.equals(text(id)), 8000);
    }

    boolean gaugeShows(int id, String expected) {
        // Same as shows, but for a progress view's text field rather than a TextView.
        return host.runUntil(() -> expected.equals(shown(activity.findViewById(id), "text")), 8000);
    }

    @Test
    public void chartShowsTheChosenPackOfTheChosenStorage() {
        // Each storage gets different pack data, so switching storage or pack shows up as a new
        // SOC line on the gauge.
        Broker.store(global, "A1", Broker.bms(10, 6), Broker.bcu(80, 500, 12288, 300));
        Broker.store(global, "B2", Broker.bms(20, 4, 6), Broker.bcu(60, -300, 0, 280));
        Broker.store(global, "C3", Broker.bms(30, 7, 9), Broker.bcu(60, -300, 0, 280));
        launch(null);
        assertTrue(gaugeShows(R.id.circle_progress1, "SOC\n61%\n123.11AH"));
        View circle1 = activity.findViewById(R.id.circle_progress1);
        // The ring's progress equals the SOC percent in its text.
        assertEquals(61, shown(circle1, "progress"));
        assertEquals("Current\n-12.39A\n", shown(activity.findViewById(R.id.circle_progress2), "text"));
        // The current gauge's progress is the current cut to a whole number: -12.39 A gives -12.
        assertEquals(-12, shown(activity.findViewById(R.id.circle_progress2), "progress"));
        assertEquals("21.1\u2103", text(R.id.txtChartLots1));
        assertEquals("22.1\u2103", text(R.id.txtChartLots2));
        assertEquals("23.1\u2103", text(R.id.txtChartLots3));
        assertEquals("31.1\u2103", text(R.id.txtChartHits1));
        assertEquals("32.1\u2103", text(R.id.txtChartHits2));
        assertEquals("33.1\u2103", text(R.id.txtChartHits3));
        assertEquals("3.021V", shown(activity.findViewById(R.id.ChartCellGauge1), "text"));
        assertEquals("3.231V", shown(activity.findViewById(R.id.ChartCellGauge22), "text"));
        assertEquals(99, shown(activity.findViewById(R.id.ChartCellGauge22), "progress"));

        // Third pack of A1 (ID3); the gauge only changes on a later refresh, hence the poll.
        activity.findViewById(R.id.ChartRbtnId3).performClick();
        assertTrue(gaugeShows(R.id.circle_progress1, "SOC\n63%\n123.13AH"));
        assertEquals("3.063V", shown(activity.findViewById(R.id.ChartCellGauge5), "text"));

        // B2's packs are ID4..ID6: another storage starts at its own first pack.
        ((Spinner) activity.findViewById(R.id.spnChartStorage)).setSelection(1);
        assertTrue(gaugeShows(R.id.circle_progress1, "SOC\n74%\n123.24AH"));
        // Changing storage resets the pack buttons to the first one.
        assertTrue(((RadioButton) activity.findViewById(R.id.ChartRbtnId1)).isChecked());
        // B2 has three packs: the sixth button picks the last one.
        activity.findViewById(R.id.ChartRbtnId6).performClick();
        assertTrue(gaugeShows(R.id.circle_progress1, "SOC\n76%\n123.26AH"));
        // The sixth button falls back to the third, since B2 has only three packs; the check moves
        // to button 3 to match.
        assertTrue(((RadioButton) activity.findViewById(R.id.ChartRbtnId3)).isChecked());
        // The chosen pack and storage are kept in the shared application fields, which other pages
        // read.
        assertEquals("ID6", global.nowpackStr);
        assertEquals("B2", global.nowstorageStr);
        // From the first button of B2 to C3, with as many packs (ID7..ID9).
        activity.findViewById(R.id.ChartRbtnId1).performClick();
        // Back on B2's first pack, ID4, before the storage changes.
        assertTrue(gaugeShows(R.id.circle_progress1, "SOC\n74%\n123.24AH"));
        ((Spinner) activity.findViewById(R.id.spnChartStorage)).setSelection(2);
        // C3's first pack, ID7.
        assertTrue(gaugeShows(R.id.circle_progress1, "SOC\n87%\n123.37AH"));
    }

    @Test
    public void homeShowsSystemTotalsStatusAndTheDaysEmsFigures() throws Exception {
        startEms();
        Broker.store(global, "A1", Broker.bms(10, 6), Broker.bcu(80, 500, 12288, 300));
        Broker.store(global, "B2", Broker.bms(20, 6), Broker.bcu(60, -300, 0, 280));
        launch(null);
        // Waits for the EMS figures, which arrive after the broker values; the following checks
        // read the page without polling.
        assertTrue(shows(R.id.txtSystemDailyChargeCp, "6.0 (KWh)"));
        assertEquals("3.0 (KWh)", text(R.id.txtSystemDailyDisChargeCp));
        assertEquals("65.47(70%)", text(R.id.txtFrg32BatCapVal));
        assertEquals("54.6", text(R.id.txtFrg32Voltage));
        assertEquals("2.0", text(R.id.txtFrg32Amp));
        assertEquals("30.0", text(R.id.txtFrg32Temp));
        assertEquals("(Normal)Charging", text(R.id.txtFrg32Status));
        // Text colour follows the status: blue while normal and charging.
        assertEquals(Color.BLUE, ((TextView) activity.findViewById(R.id.txtFrg32Status)).getCurrentTextColor());
        View receiving = activity.findViewById(R.id.imgFrg1Rcving0);
        // The receiving icon blinks: it must turn visible and then invisible again, within 4 s
        // each.
        assertTrue(host.runUntil(() -> receiving.getVisibility() == View.VISIBLE, 4000));
        assertTrue(host.runUntil(() -> receiving.getVisibility() == View.INVISIBLE, 4000));

        // Editing the stored BCU data directly, with no new broker message, is enough to change
        // the status on the next refresh.
        global.BcuTotalData.get("B2").LoStatus1 = 1;
        global.BcuTotalData.get("A1").BatteryCurrent = 100;
        assertTrue(shows(R.id.txtFrg32Status, "(Error)Discharging"));
        // Red for an error status.
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.txtFrg32Status)).getCurrentTextColor());

        global.isMqttServiceStart = false;
        // The disconnect text replaces the status as soon as the connection flag drops.
        assertTrue(shows(R.id.txtFrg32Status, "WIFI DisConnect"));
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.txtFrg32Status)).getCurrentTextColor());
    }

    @Test
    public void rawShowsEveryReadingOfThePackChosenInItsSpinners() {
        Broker.store(global, "A1", Broker.bms(10, 6), Broker.bcu(80, 500, 12288, 300));
        Broker.store(global, "B2", Broker.bms(20, 5, 10), Broker.bcu(60, -300, 0, 280));
        // Launches with engMode "true", under which the raw page's views are found in the
        // activity.
        launch("true");
        // Waits for the first pack's readings; every later check reads the same refresh.
        assertTrue(shows(R.id.txtRawSoc, "61 %"));
        assertEquals("25.011 V", text(R.id.txtRawLoVol));
        assertEquals("26.011 V", text(R.id.txtRawHiVol));
        assertEquals("-12.39 A", text(R.id.txtRawCurrent));
        assertEquals("12288", text(R.id.txtRawLoStatus));
        assertEquals("0", text(R.id.txtRawHiStatus));
        assertEquals("21.1 \u2103", text(R.id.txtRawLoTs1Temp));
        assertEquals("22.1 \u2103", text(R.id.txtRawLoTs2Temp));
        assertEquals("23.1 \u2103", text(R.id.txtRawLoTs3Temp));
        assertEquals("31.1 \u2103", text(R.id.txtRawHiTs1Temp));
        assertEquals("32.1 \u2103", text(R.id.txtRawHiTs2Temp));
        assertEquals("33.1 \u2103", text(R.id.txtRawHiTs3Temp));
        assertEquals("FW11", text(R.id.txtRawFirmWareVer));
        assertEquals("3021 mV", text(R.id.txtRawCellV1));
        assertEquals("3231 mV", text(R.id.txtRawCellV22));
        assertEquals("123.11 AH", text(R.id.txtRawRemainCp));
        assertEquals("200.11 AH", text(R.id.txtRawFullCgargeCp));
        assertEquals("91 %", text(R.id.txtRawSoh));
        // The update time is kept as 14 digits and shown below in a yyyy-MM-dd HH:mm:ss form.
        assertTrue(global.nowUpdateDateTime.matches("\\d{14}"));
        assertTrue(text(R.id.txtUpdateTimeRec).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Pack ID4 lies past the two storages.
        ((Spinner) activity.findViewById(R.id.spnPackNum)).setSelection(3);
        // Raised after each spinner change so the raw page takes up the new pack or storage.
        global.ismqttUpdate = true;
        assertTrue(shows(R.id.txtRawSoc, "64 %"));
        // B2 has as many packs, ID5..ID10: its list starts again at ID10.
        ((Spinner) activity.findViewById(R.id.spnStorage)).setSelection(1);
        global.ismqttUpdate = true;
        assertTrue(shows(R.id.txtRawSoc, "80 %"));
        // The storage spinner writes the same shared selection as the chart page does.
        assertEquals("B2", global.nowstorageStr);
    }

    @Test
    public void historyRecordsEachPackAndDrawsTodaysNewestRows() throws Exception {
        Broker.store(global, "A1", Broker.bms(10, 6), Broker.bcu(80, 500, 12288, 300));
        // With a limit of 3, the current chart keeps only the three newest of today's rows.
        global.historyLimit = 3;
        launch("true");
        // Opens the app's own database file, so the test sees the rows the app writes and the app
        // sees the rows the test inserts.
        SQLiteDatabase db = new BatteryDB(activity, "gusMqttDb.db", null, 1).getWritableDatabase();
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        // Waits for two records in the last table; count returns 0 while the table does not yet
        // exist.
        assertTrue(host.runUntil(() -> count(db, "ID6", "") >= 2, 10000));
        for (int n = 1; n <= 6; n++) {
            try (Cursor c = db.rawQuery("SELECT datetime, SOC, Cell22, totalVoltage FROM ID" + n + " ORDER BY record_id DESC LIMIT 1", null)) {
                c.moveToFirst();
                assertTrue(c.getString(0).startsWith(today));
                // Each pack's figures grow with its number n: for ID6, SOC is 66, Cell22 is 3236
                // and totalVoltage is 51032.
                assertEquals(String.valueOf(60 + n), c.getString(1));
                assertEquals(String.valueOf(3230 + n), c.getString(2));
                assertEquals(String.valueOf(51020 + 2 * n), c.getString(3));
            }
        }
        // The history page shows the time of the latest update.
        assertTrue(shows(R.id.HistoryTxtDateTime, global.nowUpdateDateTime));

        // Today's rows with currents 7, 8 and 9 are the newest; a later row of yesterday is left out.
        global.isMqttServiceStart = false;
        // Runs the pages for 1.5 s with the connection flag off before the test rows go in.
        host.runFor(1500);
        // Five of today's rows at 23:59:00, with currents 5 to 9.
        for (int current = 5; current <= 9; current++) {
            db.execSQL("INSERT INTO ID1 (datetime, Current, RemainCp, LoTS1, HiTS1) VALUES (?, ?, 1, 2, 3)",
                    new Object[] {today + "235900", current});
        }
        // Inserted last, so it has the highest record_id, but it belongs to yesterday and must not
        // reach the chart.
        db.execSQL("INSERT INTO ID1 (datetime, Current, RemainCp, LoTS1, HiTS1) VALUES (?, 100, 1, 2, 3)",
                new Object[] {yesterday + "120000"});
        Fragment history = page(Frg4History.class);
        // The page redraws once a second while rows come in; one more row from the app follows ours.
        global.isMqttServiceStart = true;
        // With a limit of 3, the window first holds 7, 8 and 9. Once the app's next row arrives it
        // becomes 8, 9 and the app's value, which is what the poll waits for.
        assertTrue(host.runUntil(() -> ((List<?>) shown(history, "lineListCurrent")).size() == 3
                && currents(history).get(0) == 8f, 10000));
        // Currents 5, 6 and 7 and yesterday's 100 are all left out.
        assertEquals(List.of(8f, 9f, -1239f), currents(history));
        assertNotNull(shown(activity.findViewById(R.id.HistoryChartCurrent), "data"));
        assertNotNull(shown(activity.findViewById(R.id.HistoryChartTemp), "data"));
    }

    static int count(SQLiteDatabase db, String table, String where) {
        // where is appended right after the table name, so it must be empty or start with a space.
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table + where, null)) {
            c.moveToFirst();
            return c.getInt(0);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static List<Float> currents(Fragment history) {
        List<Float> ys = new ArrayList<>();
        // Each chart entry's y is read by reflection and must be a Float.
        for (Object entry : (List<?>) shown(history, "lineListCurrent")) ys.add((Float) shown(entry, "y"));
        return ys;
    }

    Fragment page(Class<? extends Fragment> cls) {
        // Returns the first fragment of the class that the activity's manager holds.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError(cls.getSimpleName());
    }

    Fragment host(Fragment fragment) {
        // commitNow runs the transaction at once, so the fragment's view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void storageCardHomeShowsOneCardPerStorageAndTheEmsFigures() throws Exception {
        startEms();
        Broker.store(global, "A1", Broker.bms(10, 6), Broker.bcu(80, 500, 12288, 300));
        Broker.store(global, "B2", Broker.bms(20, 6), Broker.bcu(60, -300, 0, 280));
        launch(null);
        // Frg31Home is added on top of the launched activity rather than opened through its tabs.
        Fragment home = host(new Frg31Home());
        View page = home.getView();
        // This page uses DEVICE_ID's rows (see the ledger): monthly charge 2000 + 3000 is shown as
        // 5.00.
        assertTrue(host.runUntil(() -> "5.00".equals(((TextView) page.findViewById(R.id.txtSystemMonthlyChargeCp)).getText().toString()), 8000));
        assertEquals("2.00", ((TextView) page.findViewById(R.id.txtSystemDailyChargeCp)).getText().toString());
        assertEquals("1.00", ((TextView) page.findViewById(R.id.txtSystemDailyDisChargeCp)).getText().toString());
        assertEquals("4.00", ((TextView) page.findViewById(R.id.txtSystemMonthlyDisChargeCp)).getText().toString());
        assertEquals("65.47", ((TextView) page.findViewById(R.id.txtSystemCapacity)).getText().toString());
        assertEquals("2.0", ((TextView) page.findViewById(R.id.txtSystemCurrent)).getText().toString());
        RecyclerView cards = page.findViewById(R.id.recyclerV1);
        // Three cards for two stored storages; the third one's status reads NONE.
        assertEquals(3, cards.getAdapter().getItemCount());
        View second = cards.getLayoutManager().findViewByPosition(1);
        assertEquals("B2", ((TextView) second.findViewById(R.id.idstr)).getText().toString());
        // B2's card.
        assertEquals("-3.0 A", ((TextView) second.findViewById(R.id.storageCurrent)).getText().toString());
        assertEquals("54.56 V", ((TextView) second.findViewById(R.id.storageVoltage)).getText().toString());
        assertEquals("OK", ((TextView) second.findViewById(R.id.storageStatus)).getText().toString());
        assertEquals("NONE", ((TextView) cards.getLayoutManager().findViewByPosition(2).findViewById(R.id.storageStatus)).getText().toString());
    }

    @Test
    public void packHomeShowsVoltageGaugesAndTheDecodedStatus() {
        Broker.store(global, "A1", Broker.bms(10, 6), Broker.bcu(80, 500, 12288, 300));
        launch(null);
        View page = host(new Frg3Home()).getView();
        TextView status = page.findViewById(R.id.txtSTA);
        assertTrue(host.runUntil(() -> "DISCHARGE".equals(status.getText().toString()), 8000));
        assertEquals(Color.GREEN, status.getCurrentTextColor());
        assertEquals("Voltage\n51022 mV", shown(page.findViewById(R.id.circle_progress), "text"));
        assertEquals("ID1_61%", shown(page.findViewById(R.id.Id1Gauge), "text"));
        assertEquals(66, shown(page.findViewById(R.id.Id6Gauge), "progress"));
        assertEquals("25016 mV", ((TextView) page.findViewById(R.id.txtId6Vol)).getText().toString());

        // Pack fields are strings in the shared TotalData map; changing them in place drives the
        // status on the next refresh.
        GlobalVarClass.BatteryFormat pack1 = global.TotalData.get("A1").get("ID1");
        pack1.BatteryCurrent = "250";
        assertTrue(host.runUntil(() -> "CHARGING...".equals(status.getText().toString()), 4000));
        // Each status value is set and then cleared before the next one, so every check sees a
        // single flag.
        pack1.LoStatus = "12289";
        assertTrue(host.runUntil(() -> "Lo:CUV ".equals(status.getText().toString()), 4000));
        assertEquals(Color.RED, status.getCurrentTextColor());
        pack1.LoStatus = "0";
        pack1.HiStatus = "2";
        assertTrue(host.runUntil(() -> "Hi:COV ".equals(status.getText().toString()), 4000));
        pack1.HiStatus = "32768";
        assertTrue(host.runUntil(() -> "Hi:OC ".equals(status.getText().toString()), 4000));
        assertEquals(Color.RED, status.getCurrentTextColor());
        pack1.HiStatus = "0";
        // With both status values at 0 and a charging current, the text falls back to UNKNOWN in
        // green.
        assertTrue(host.runUntil(() -> "UNKNOWN".equals(status.getText().toString()), 4000));
        assertEquals(Color.GREEN, status.getCurrentTextColor());

        global.isMqttServiceStart = false;
        assertTrue(host.runUntil(() -> "DISCONNECT".equals(status.getText().toString()), 4000));
        // The disconnect colour comes from the app's own colour resource.
        assertEquals(activity.getColor(R.color.Color1), status.getCurrentTextColor());
    }

    @Test
    public void recreatedPagesEndTheirThreadsAndStartNewOnes() {
        Broker.store(global, "A1", Broker.bms(10, 6), Broker.bcu(80, 500, 12288, 300));
        // With the connection flag off, no broker data drives the pages during the thread count.
        global.isMqttServiceStart = false;
        String pages = "(Frg1Raw|Frg2Chart|Frg32Home|Frg4History|Frg5Setting|Frg3Home|Frg31Home)\\$\\d+";
        // Threads already alive from earlier tests are taken out of both counts.
        Set<Thread> earlier = AppHost.threadsOf(pages);
        // Stored before the build, because this test creates the activity directly and not through
        // LaunchTest.
        global.getSharedPreferences("appVar", Context.MODE_PRIVATE).edit().putString("engMode", "true").commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        host = new AppHost(global);
        host(new Frg3Home());
        host(new Frg31Home());
        Set<Thread> first = AppHost.threadsOf(pages);
        first.removeAll(earlier);
        // Seven page threads start across the launched and added pages.
        assertEquals(7, first.size());

        // Recreation must end every old page thread and start the same number of new ones.
        controller.recreate();
        // The old pages' threads post nothing more, e.g. a DISCONNECT for a Frg3Home with no activity.
        host.runFor(2500);
        // Each thread from the first set has ended within 2.5 s.
        assertTrue(first.stream().noneMatch(Thread::isAlive));
        Set<Thread> now = AppHost.threadsOf(pages);
        now.removeAll(earlier);
        assertEquals(7, now.size());
    }

    /** Answers each request with the reply of the moment (null: hangs up), counting connections the app then closes. */
    void startEms(AtomicReference<String> reply, AtomicInteger closedByApp) throws Exception {
        // Binds the port EmsServer uses, with a backlog of 50, on loopback only.
        ems = new ServerSocket(18888, 50, InetAddress.getByName("127.0.0.1"));
        Thread server = new Thread(() -> {
            while (true) {
                try (Socket s = ems.accept()) {
                    // With no reply set, continue leaves the try block, which closes the socket
                    // without a word.
                    if (reply.get() == null) continue;
                    s.getOutputStream().write((reply.get() + "\n").getBytes(StandardCharsets.UTF_8));
                    // If the app keeps the connection open for 3 s after the reply, the timeout
                    // ends this connection uncounted.
                    s.setSoTimeout(3000);
                    // Reads until end of stream, which comes only when the app closes its side.
                    while (s.getInputStream().read() != -1) {
                        // the request, up to the app's close
                    }
                    closedByApp.incrementAndGet();
                } catch (SocketTimeoutException leftOpen) {
                    // not counted
                } catch (IOException closed) {
                    // accept fails once quiet closes the socket, which ends the loop.
                    return;
                }
            }
        });
        // A daemon thread, so a server still waiting in accept does not keep the JVM running.
        server.setDaemon(true);
        server.start();
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void homePagesCloseEveryEmsConnectionAndOutliveRepliesTheyCannotUse() throws Exception {
        AtomicReference<String> reply = new AtomicReference<>("DEVICE_ID day 20261217 5000 none month 202612 1 2");
        AtomicInteger closedByApp = new AtomicInteger();
        startEms(reply, closedByApp);
        Broker.store(global, "A1", Broker.bms(10, 6), Broker.bcu(80, 500, 12288, 300));
        Broker.store(global, "B2", Broker.bms(20, 6), Broker.bcu(60, -300, 0, 280));
        launch(null);
        // The launched home page closes its first connection after reading the reply.
        assertTrue(host.runUntil(() -> closedByApp.get() == 1, 8000));
        View page = host(new Frg31Home()).getView();
        // Frg31Home adds at least two more closed connections.
        assertTrue(host.runUntil(() -> closedByApp.get() >= 3, 8000));
        assertEquals("65.47", ((TextView) page.findViewById(R.id.txtSystemCapacity)).getText().toString());
        assertEquals("5.00", ((TextView) page.findViewById(R.id.txtSystemDailyChargeCp)).getText().toString());

        // A server that hangs up without a reply leaves no send waiting for one.
        reply.set(null);
        // A new launch against a server that now hangs up at once.
        launch(null);
        host.runFor(2500);
        // Takes the sending threads still alive 2.5 s after the launch; each of them must end
        // within the next second.
        Set<Thread> sending = AppHost.threadsOf("Frg3[12]Home\\$2");
        host.runFor(1000);
        assertTrue(sending.stream().noneMatch(Thread::isAlive));
    }
}
