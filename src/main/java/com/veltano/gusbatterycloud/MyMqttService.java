/*
 * Keeps an MQTT subscription running in the background and copies incoming battery data into the
 * application-wide GlobalVarClass object. onCreate reads the topic, builds the client with its
 * callback, starts an asynchronous connect that subscribes on success, and then starts a watchdog
 * thread. Each BMS or BCU message is parsed with Gson into GlobalPara.TotalData or BcuTotalData,
 * adds the storage name to storageExistList, sets ismqttUpdate and resets rcvTime. The watchdog
 * counts rcvTime up once per second and stops the service once it passes 60; onDestroy interrupts
 * it and disconnects.
 */
package com.veltano.gusbatterycloud;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.HashMap;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MyMqttService extends Service {
    private static final String TAG = "MyMqttService";
    /**
     * Used only when the shared preferences "appVar" hold no "mqttServerUri".
     */
    private static final String SERVER_URI = "ssl://broker.example:8883";
    /**
     * Generated once when the class loads, so every service instance in the process connects with
     * the same id.
     */
    private static final String CLIENT_ID = MqttClient.generateClientId();
    /**
     * Not final: each onCreate overwrites it with GlobalPara.topicStr before the first subscribe.
     */
    private static String TOPIC ="TPEESS001";
    private static final String USERNAME = "YOUR_MQTT_USERNAME";
    private static final String PASSWORD = "YOUR_MQTT_PASSWORD";
    private MqttAndroidClient mqttAndroidClient;
    /**
     * The Application object, which holds the maps, list and flags this service shares with the
     * rest of the app.
     */
    GlobalVarClass GlobalPara;
    private Thread thCountTime;
    // Reset by Paho's callback thread, counted up by the countTime thread.
    volatile int rcvTime = 0;
    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application class must be GlobalVarClass, or this cast throws and the service fails
        // to start.
        GlobalPara =(GlobalVarClass) getApplicationContext();
        TOPIC = GlobalPara.topicStr;
        // The client must exist before connectAndSubscribe, which calls connect and subscribe on
        // mqttAndroidClient.
        initializeMqttClient();
        connectAndSubscribe();
        // The countdown sleeps, so it runs on its own thread rather than the main thread;
        // onDestroy ends it.
        thCountTime = new Thread(countTime);
        thCountTime.start();

    }
    // Counts seconds since the last message; disconnects after more than 60 seconds of silence
    Runnable countTime= new Runnable() {
        @Override
        public void run() {
            try {
                // At 60 the check still passes, and the next sleep raises the count to 61, so
                // about 61 seconds without a BMS or BCU message end the loop.
                while (rcvTime<=60) {
                    Thread.sleep(1000);
                    rcvTime++;
                    Log.d("LOG","自上次收到訊息已"+rcvTime+" 秒沒收到訊號");
                }
                // The watchdog runs once; after this it ends and is not started again for the life
                // of the service.
                // Clearing the flag keeps a later connectionLost from reconnecting.
                GlobalPara.isMqttServiceStart = false;
                // The service stops itself: onDestroy disconnects, and the next startService
                // creates the service and connects again.
                stopSelf();
                Log.d("LOG","連續60秒沒收到訊號,強制斷線");
            } catch (InterruptedException e) {
                // onDestroy interrupted it: this service is gone and a new one has its own
                // countdown.
            }
        }
    };


    private void initializeMqttClient() {
        // The URI is read only here, so a changed preference takes effect only when the service is
        // created again.
        mqttAndroidClient = new MqttAndroidClient(this, getSharedPreferences("appVar", MODE_PRIVATE).getString("mqttServerUri", SERVER_URI), CLIENT_ID);
        mqttAndroidClient.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                try {
                // The catch keeps a failure while logging from skipping the reconnect check below.
                Log.d(TAG, "Connection lost: " + cause.getMessage());
                }
                catch (Exception e) {
                    Log.e(TAG,e.toString());
                }
                // This reuses the same client and options, and the new connect re-subscribes in
                // its onSuccess.
                if (GlobalPara.isMqttServiceStart)
                    connectAndSubscribe();  // Reconnect and re-subscribe
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {

                // Strips the MqttID prefix and splits the rest once. With MqttID "G1", topic
                // "G1/S01/BMS" gives ["S01", "BMS"], so tmpArr[0] names the storage and tmpArr[1]
                // the message kind. The limit of 2 keeps any further slashes in the kind, so
                // "G1/S01/BMS/x" matches neither branch.
                String[] tmpArr = topic.replace(GlobalPara.MqttID+"/","").split("/",2);
                String jsonValueStr = message.toString();
                // These defaults are kept when Gson throws, so an empty map or a fresh BcuFormat
                // is still stored and rcvTime is still reset.
                HashMap<String,  GlobalVarClass.BatteryFormat> tmpdata = new HashMap<>();
                // BcuFormat is an inner class, so it is created through the GlobalPara instance.
                GlobalVarClass.BcuFormat tmpBcuObj = GlobalPara.new BcuFormat();
                if(tmpArr[1].equals("BMS")) {
                    try {
                        tmpdata = new Gson().fromJson(jsonValueStr, new TypeToken<HashMap<String, GlobalVarClass.BatteryFormat>>(){}.getType());
                    }
                    catch (Exception e) {
                        Log.d(TAG,e.toString());
                    }

                    // Replaces the whole map for this storage name rather than merging into it.
                    GlobalPara.TotalData.put(tmpArr[0],tmpdata);
                    //自上次收到訊息已過的時間
                    rcvTime =0;

                }
                else if(tmpArr[1].equals("BCU")) {
                    try {
                        tmpBcuObj = new Gson().fromJson(jsonValueStr, GlobalVarClass.BcuFormat.class);
                    }
                    catch (Exception e) {
                        Log.d(TAG,e.toString());
                    }
                    GlobalPara.BcuTotalData.put(tmpArr[0],tmpBcuObj);
                    rcvTime =0;
                }
                else {
                    // Other kinds neither touch the shared data nor reset rcvTime, so they do not
                    // keep the watchdog from firing.
                    return;
                }

               // The contains check keeps each storage name in the list once; sorting after every
               // message keeps it in String order.
               if(!(GlobalPara.storageExistList.contains(tmpArr[0]))) {
                   GlobalPara.storageExistList.add(tmpArr[0]);
               }
                Collections.sort(GlobalPara.storageExistList);
                // Set only after the maps and the list have changed for a BMS or BCU message.
                GlobalPara.ismqttUpdate = true;
                Log.d(TAG, "Message arrived. Topic: " + topic + ", Message: " + new String(message.getPayload()));

            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                // This service never publishes, so this callback only logs.
                Log.d(TAG, "Delivery complete");
            }
        });
    }

    private void connectAndSubscribe() {
        try {
            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName(USERNAME);
            options.setPassword(PASSWORD.toCharArray());
            // With a clean session the broker keeps no subscription across connections, which is
            // why every successful connect subscribes again.
            options.setCleanSession(true);

            mqttAndroidClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    try {
                        // Subscribes to TOPIC at QoS 1; mqttSubStatus records whether the broker
                        // accepted it.
                        mqttAndroidClient.subscribe(TOPIC, 1, null, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                Log.d(TAG, "Subscription successful");
                                GlobalPara.mqttSubStatus = true;
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                Log.e(TAG, "Subscription failed");
                                GlobalPara.mqttSubStatus = false;
                            }
                        });
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // A failed connect is only logged: nothing here retries it, and mqttSubStatus
                    // keeps its old value.
                    Log.e(TAG, "Connection failed");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Interrupting first wakes the watchdog from its sleep, so it exits through its catch
        // instead of counting on after the service is gone.
        thCountTime.interrupt();
        // Disconnect is skipped when the client never connected or the connection is already down.
        if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
            try {
                mqttAndroidClient.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }


}
