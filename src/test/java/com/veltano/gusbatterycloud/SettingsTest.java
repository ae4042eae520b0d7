/*
 * Robolectric tests of the settings page and the mode dialogs. The first test deletes today's rows
 * from the six pack tables and also covers cancelling. Another unlocks the mode switch with a
 * password, stores the mode and catches the app's exit. A third connects with an unreadable
 * history limit, and the last checks that the mode input activity has its views. Each test
 * launches MainActivity through LaunchTest, drives it with AppHost, and has AppHost.quiet called
 * afterwards.
 */
package com.veltano.gusbatterycloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.RadioButton;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The Robolectric application, shared with the app; tests read its fields and preferences.
     */
    GlobalVarClass global = (GlobalVarClass) RuntimeEnvironment.getApplication();

    @After
    public void quiet() {
        AppHost.quiet(global);
    }

    @Test
    public void deleteTodayRemovesTodaysRowsFromAllSixTablesAndNoKeepsThem() {
        MainActivity activity = LaunchTest.launch("true");
        AppHost host = new AppHost(global);
        // Gives the launched app half a second before the test opens the database.
        host.runFor(500);
        SQLiteDatabase db = new BatteryDB(activity, "gusMqttDb.db", null, 1).getWritableDatabase();
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        for (int n = 1; n <= 6; n++) {
            // Three rows per table: the first and last second of today, and the last second of
            // yesterday.
            for (String time : new String[] {today + "000000", today + "235959", yesterday + "235959"}) {
                db.execSQL("INSERT INTO ID" + n + " (datetime, Current) VALUES (?, 1)", new Object[] {time});
            }
        }

        activity.findViewById(R.id.SettingBtnClearSqltoday).performClick();
        // Refusing the dialog shows "Cancelled" and keeps all three rows, checked in one table.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        host.runFor(100);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(3, PagesTest.count(db, "ID4", ""));

        activity.findViewById(R.id.SettingBtnClearSqltoday).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runFor(100);
        assertEquals("Deleted Today Data !!", ShadowToast.getTextOfLatestToast());
        for (int n = 1; n <= 6; n++) {
            assertEquals(1, PagesTest.count(db, "ID" + n, ""));
            // Only yesterday's row is left in each table.
            assertEquals(1, PagesTest.count(db, "ID" + n, " WHERE datetime = " + yesterday + "235959"));
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void thirdTapAndPasswordUnlockTheModeSwitchWhichStoresTheModeAndEndsTheApp() {
        MainActivity activity = LaunchTest.launch(null);
        AppHost host = new AppHost(global);
        host.runFor(300);
        activity.findViewById(R.id.txtEngModeChange).performClick();
        activity.findViewById(R.id.txtEngModeChange).performClick();
        // Two taps are not enough; the dialog opens on the third.
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.txtEngModeChange).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RadioButton enable = dialog.findViewById(R.id.RbtndialogEngModeEnable);
        RadioButton disable = dialog.findViewById(R.id.RbtndialogEngModeDisable);
        // Both mode buttons stay locked until the right password is confirmed; the current mode,
        // off, is the checked one.
        assertFalse(enable.isEnabled());
        assertFalse(disable.isEnabled());
        assertTrue(disable.isChecked());

        EditText password = dialog.findViewById(R.id.edtdialogpasswd);
        // The app keeps only a hash of the password.
        password.setText(global.engModepasswd);
        // Entering the stored value itself leaves the switch locked.
        dialog.findViewById(R.id.dialogBtnConfirmPasswd).performClick();
        assertFalse(enable.isEnabled());
        password.setText("24837296");
        dialog.findViewById(R.id.dialogBtnConfirmPasswd).performClick();
        // The right password unlocks both buttons.
        assertTrue(enable.isEnabled());
        assertTrue(disable.isEnabled());

        SecurityManager before = System.getSecurityManager();
        // checkExit turns the app's System.exit into a SecurityException the test can catch. The
        // empty checkPermission lets every other check through, including restoring the old
        // manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            enable.performClick();
            fail("the app goes on");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Put back even if the click does not exit, so later tests run under the usual
            // manager.
            System.setSecurityManager(before);
        }
        // The mode is written to the preferences before the app exits.
        assertEquals("true", global.getSharedPreferences("appVar", Context.MODE_PRIVATE).getString("engMode", null));
        // A new launch in the stored mode shows five tabs.
        assertEquals(5, LaunchTest.tabTitles(LaunchTest.launch(null)).size());
    }

    @Test
    public void connectWithAnUnreadableHistoryLimitKeepsTheLastOneAndGoesToTheDefaultBrokerOverTls() {
        MainActivity activity = LaunchTest.launch(null);
        AppHost host = new AppHost(global);
        host.runFor(300);
        ((EditText) activity.findViewById(R.id.edtHisLimit)).setText("");
        activity.findViewById(R.id.SettingBtnTestMqttConn).performClick();
        assertEquals("History limit stays 1000", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, global.historyLimit);
        // The connect button still starts the service, despite the bad limit.
        assertTrue(global.isMqttServiceStart);
        host.runFor(300);
        // The service's client is read by reflection to check the URI it was built with.
        MqttAndroidClient client = (MqttAndroidClient) PagesTest.shown(host.service(MyMqttService.class), "mqttAndroidClient");
        assertEquals("ssl://broker.example:8883", client.getServerURI());
        // A second tap while the service is already running must not throw.
        activity.findViewById(R.id.SettingBtnTestMqttConn).performClick();
        host.runFor(300);
    }

    @Test
    public void engmodeInputActivityShowsItsLayout() {
        // Builds the password activity on its own and checks that its layout has the dialog's
        // views.
        engmode_input activity = Robolectric.buildActivity(engmode_input.class).setup().get();
        assertNotNull(activity.findViewById(R.id.edtdialogpasswd));
        assertNotNull(activity.findViewById(R.id.dialogBtnConfirmPasswd));
        assertNotNull(activity.findViewById(R.id.RbtndialogEngModeEnable));
        assertNotNull(activity.findViewById(R.id.RbtndialogEngModeDisable));
    }
}
