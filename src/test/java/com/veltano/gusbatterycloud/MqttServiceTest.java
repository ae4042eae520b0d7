/*
 * Runs the app against a real mosquitto broker. Before each test the broker is started,
 * mqttServerUri is pointed at it, MainActivity is launched and an AppHost is made. Tests press the
 * SET page's connect button, publish BCU and BMS messages on topics customer1/<storage>/<kind>,
 * and step the host until the app's state matches. Afterwards the app is emptied through
 * AppHost.quiet before the broker stops. The tests cover storing data by storage, ignoring other
 * kinds and unreadable JSON, reconnecting after a dropped connection, and the service ending after
 * silence.
 */
package com.veltano.gusbatterycloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MqttServiceTest {
    Broker broker;
    GlobalVarClass global;
    AppHost host;
    MainActivity activity;

    @Before
    public void startApp() throws Exception {
        broker = new Broker();
        global = (GlobalVarClass) RuntimeEnvironment.getApplication();
        global.getSharedPreferences("appVar", Context.MODE_PRIVATE).edit()
                .putString("mqttServerUri", broker.uri()).commit();
        activity = LaunchTest.launch(null);
        // AppHost is made after launch; its constructor creates Paho's MqttService and registers
        // its binder for bindService.
        host = new AppHost(global);
    }

    @After
    public void stopBroker() throws Exception {
        // The app is emptied before the broker stops so the pages' polling threads go idle.
        AppHost.quiet(global);
        broker.close();
    }

    /** The colour the SET page gave its connect button. */
    static int buttonColor(View button) {
        Bitmap bitmap = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        // Samples a tenth of the way across at mid height, inside the button's background rather
        // than its centred text; the result is ARGB.
        return bitmap.getPixel(button.getWidth() / 10, button.getHeight() / 2);
    }

    static void connect(AppHost host, MainActivity activity, GlobalVarClass global) {
        activity.findViewById(R.id.SettingBtnTestMqttConn).performClick();
        // Waits up to 15 s for the subscription, then 300 ms more so the button has been
        // recoloured; hex strings make a failure show readable colours.
        assertTrue("subscribed", host.runUntil(() -> global.mqttSubStatus, 15000));
        host.runFor(300);
        assertEquals(Integer.toHexString(Color.GREEN), Integer.toHexString(buttonColor(activity.findViewById(R.id.SettingBtnTestMqttConn))));
    }

    @Test
    public void connectStoresBmsAndBcuByStorageAndDisconnectsWhenPressedAgain() throws Exception {
        EditText id = activity.findViewById(R.id.edtMqttID);
        assertEquals("customer1", id.getText().toString());
        assertEquals("YOUR_MQTT_PASSWORD", ((EditText) activity.findViewById(R.id.edtMqttPW)).getText().toString());
        assertEquals("1001", ((EditText) activity.findViewById(R.id.edtHisLimit)).getText().toString());
        // Threads of MyMqttService's anonymous classes from before the connect are subtracted
        // later, leaving just the one the connect started.
        Set<Thread> earlier = AppHost.threadsOf("MyMqttService\\$\\d+");
        connect(host, activity, global);
        Set<Thread> watchdog = AppHost.threadsOf("MyMqttService\\$\\d+");
        watchdog.removeAll(earlier);
        assertEquals(1, watchdog.size());
        // While connected, the ID field and the clear button are disabled.
        assertFalse(id.isEnabled());
        assertFalse(activity.findViewById(R.id.SettingBtnClearSqltoday).isEnabled());
        // The topic is the MQTT ID followed by "/#".
        assertEquals("customer1/#", global.topicStr);
        assertEquals("customer1", global.getSharedPreferences("appVar", Context.MODE_PRIVATE).getString("MqttID", null));
        assertEquals(1001, global.historyLimit);

        // The pages read BCU data for every storage in storageExistList, so it comes first, as it
        // does from the storages.
        broker.publish("customer1/B2/BCU", Broker.bcu(60, -300, 0, 280));
        broker.publish("customer1/A1/BCU", Broker.bcu(80, 500, 12288, 300));
        broker.publish("customer1/B2/BMS", Broker.bms(20, 6));
        broker.publish("customer1/A1/BMS", Broker.bms(10, 6));
        // A1's BMS is sent twice and must still leave one entry under A1.
        broker.publish("customer1/A1/BMS", Broker.bms(10, 6));
        // Waits until both storages are in both maps.
        assertTrue(host.runUntil(() -> global.BcuTotalData.size() == 2 && global.TotalData.size() == 2, 10000));

        // A1 comes first because the list is sorted, even though B2's messages arrived first.
        assertEquals(Arrays.asList("A1", "B2"), global.storageExistList);
        // From bms(10, 6): pack ID3 has v = 13, so SOC is 50 + 13 = 63.
        assertEquals("63", global.TotalData.get("A1").get("ID3").BatterySOC);
        // From bms(20, 6): pack ID2 has v = 22, so cell 1 is 3000 + 10 + 22 = 3032.
        assertEquals("3032", global.TotalData.get("B2").get("ID2").CellVoltage1);
        assertEquals(6, global.TotalData.get("B2").size());
        assertEquals(-300, global.BcuTotalData.get("B2").BatteryCurrent);
        assertEquals("80", global.BcuTotalData.get("A1").BatterySOC);
        assertTrue(global.ismqttUpdate);

        MyMqttService service = host.service(MyMqttService.class);
        // The client is taken before the service stops so its disconnection can still be checked
        // afterwards.
        MqttAndroidClient client = (MqttAndroidClient) PagesTest.shown(service, "mqttAndroidClient");
        activity.findViewById(R.id.SettingBtnTestMqttConn).performClick();
        assertTrue(host.runUntil(() -> buttonColor(activity.findViewById(R.id.SettingBtnTestMqttConn)) == Color.RED
                && disconnected(client), 10000));
        // Pressing the button again stops the service, and AppHost has destroyed it.
        assertNull(host.service(MyMqttService.class));
        assertFalse(global.isMqttServiceStart);
        assertTrue(id.isEnabled());
        // The stopped service's countdown ends with it, so it cannot clear the flag of a later one.
        assertTrue(host.runUntil(() -> watchdog.stream().noneMatch(Thread::isAlive), 3000));
    }

    @Test
    public void otherKindsAreIgnoredAndUnreadableJsonStillRecordsTheStorage() throws Exception {
        connect(host, activity, global);
        // A STATUS message is ignored. C3's BCU message adds C3 to the list but puts nothing into
        // TotalData.
        broker.publish("customer1/C3/STATUS", Broker.bms(1, 6));
        broker.publish("customer1/C3/BCU", Broker.bcu(70, 0, 0, 200));
        assertTrue(host.runUntil(() -> global.storageExistList.size() == 1, 10000));
        assertTrue(global.TotalData.isEmpty());
        // The CHART page shows the first storage, so the unreadable one comes second.
        broker.publish("customer1/A0/BCU", Broker.bcu(70, 0, 0, 200));
        broker.publish("customer1/A0/BMS", Broker.bms(1, 6));
        // The unreadable BMS payload still creates an entry for C3, and that entry is empty.
        broker.publish("customer1/C3/BMS", "not json");
        assertTrue(host.runUntil(() -> global.TotalData.size() == 2, 10000));
        assertEquals(Arrays.asList("A0", "C3"), global.storageExistList);
        assertTrue(global.TotalData.get("C3").isEmpty());
    }

    @Test
    public void reconnectsAfterALostConnection() throws Exception {
        connect(host, activity, global);
        // Another client with the app's client id makes the broker drop the app's connection.
        Field clientId = MyMqttService.class.getDeclaredField("CLIENT_ID");
        clientId.setAccessible(true);
        MqttClient thief = new MqttClient(broker.uri(), (String) clientId.get(null), new MemoryPersistence());
        thief.connect();
        long end = System.currentTimeMillis() + 15000;
        // Publishes again every 300 ms until one message arrives, since the app only receives
        // while it is connected and subscribed.
        while (!global.TotalData.containsKey("E5") && System.currentTimeMillis() < end) {
            broker.publish("customer1/E5/BMS", Broker.bms(5, 6));
            host.runFor(300);
        }
        assertTrue(global.TotalData.containsKey("E5"));
        assertFalse("the app took its connection back", thief.isConnected());
        thief.close(true);
    }

    @Test
    public void silenceEndsTheServiceAndConnectStartsItAgain() throws Exception {
        connect(host, activity, global);
        MyMqttService first = host.service(MyMqttService.class);
        // With rcvTime set to 60, the service is expected to stop itself and clear
        // isMqttServiceStart.
        first.rcvTime = 60;
        assertTrue(host.runUntil(() -> !global.isMqttServiceStart && host.service(MyMqttService.class) == null, 10000));
        MqttAndroidClient client = (MqttAndroidClient) PagesTest.shown(first, "mqttAndroidClient");
        assertTrue(host.runUntil(() -> disconnected(client), 5000));

        // Resetting the flag makes connect() wait for the new service's subscription rather than
        // pass on the old flag.
        global.mqttSubStatus = false;
        connect(host, activity, global);
        assertNotNull(host.service(MyMqttService.class));
        broker.publish("customer1/F6/BCU", Broker.bcu(70, 0, 0, 200));
        assertTrue(host.runUntil(() -> global.BcuTotalData.containsKey("F6"), 10000));
    }

    /**
     * Whether the client has heard that it is disconnected. Paho's service drops the client's
     * handle on disconnect, and isConnected throws until the client hears of it.
     */
    static boolean disconnected(MqttAndroidClient client) {
        try {
            // A client whose handle the service has dropped throws here; that counts as not yet
            // disconnected, so callers keep waiting.
            return !client.isConnected();
        } catch (IllegalArgumentException invalidHandle) {
            return false;
        }
    }
}
