/*
 * Holds process-wide state for the app as an Application subclass, read and written directly by
 * the activity and its pages. The state covers the engineering-mode flag, MQTT login and topic,
 * the service-running flag, the history limit and two maps of battery data records. MainActivity
 * reaches it by casting getApplicationContext, and the pages reach it through
 * MainActivity.GlobalPara, so all of them share one instance per process. engModeHash is a static
 * helper that turns a typed password into the hex form stored in engModepasswd.
 */
package com.veltano.gusbatterycloud;

import android.app.Application;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class GlobalVarClass extends Application {

    /**
     * Frg5Setting compares engModeHash of the engineering dialog input against this value, so the
     * password itself is not kept in the app.
     */
    public String engModepasswd = "a011ce0e0e73594cf11180e70462125d2f4a2047085a348779975cc27e60b5a4";

    /**
     * PBKDF2-HMAC-SHA256 of a password (salted with the package name, 10000 rounds), in hex.
     */
    public static String engModeHash(String passwd) {
        // PBKDF2-HMAC-SHA256 over the package-name bytes as salt, 10000 iterations and a 256-bit
        // key length gives 32 bytes of output.
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(passwd.toCharArray(),
                    "com.veltano.gusbatterycloud".getBytes(StandardCharsets.UTF_8), 10000, 256)).getEncoded();
            // BigInteger with signum 1 reads the bytes as unsigned. %064x pads to 64 hex digits,
            // so output that starts with a zero byte still matches the 64-character stored value
            // instead of shrinking to 62 digits.
            return String.format("%064x", new BigInteger(1, hash));
        } catch (GeneralSecurityException e) {
            // Thrown when the platform lacks the algorithm. Wrapping it in an unchecked exception
            // means callers need no catch.
            throw new IllegalStateException(e);
        }
    }
    /**
     * Overwritten from the stored "engMode" preference in MainActivity.onCreate before any page
     * reads it.
     */
    public boolean engMode = true;
    public String todayStr = "";
    /**
     * Replaced by Frg5Setting only when the saved history text parses as an integer.
     */
    public int historyLimit = 1000;
    public String nowpackStr = "";
    public String nowstorageStr = "";
    public String nowUpdateDateTime = "";
    public boolean mqttSubStatus = false;

    /**
     * Toggled by the Frg5Setting button and read by its polling thread to colour that button and
     * lock fields.
     */
    public boolean isMqttServiceStart = false;
    public String homeType = "";
    /**
     * Rewritten on save as the entered MQTT ID plus "/#".
     */
    public String topicStr = "customer1/#";
    public String MqttID = "";
    public String MqttPW = "";

    public List<String> storageExistList = new ArrayList<>();
    public boolean ismqttUpdate = false;



    /**
     * BcuTotalData maps a string key to one BcuFormat. TotalData nests a second string-keyed map
     * of BatteryFormat records inside each outer key.
     */
    public HashMap<String, BcuFormat> BcuTotalData = new HashMap<String,BcuFormat>();
    public HashMap<String,HashMap<String ,BatteryFormat>> TotalData = new HashMap<>();



    /**
     * An inner, non-static class, so a new record needs an enclosing instance, as in
     * GlobalPara.new BatteryFormat().
     */
    public class BatteryFormat
    {


        public String    FirmwareVersion;
        public String    BatteryCurrent;
        public String    BatterySOC;
        public String    RemainingCapacity;
        public String    FullChargeCapacity;
        public String    SoH;
        public String    BatteryHiVoltage;
        public String    BatteryLoVoltage;
        public String    HiTS1Temperature;
        public String    HiTS2Temperature;
        public String    HiTS3Temperature;
        public String    LoTS1Temperature;
        public String    LoTS2Temperature;
        public String    LoTS3Temperature;
        public String    HiStatus;
        public String    LoStatus;

        public boolean LoOCD;
        public boolean LoCHG;
        public boolean LoDSG;
        public boolean LoAOLDL;
        public boolean LoOC;
        public boolean LoAOLD;
        public boolean LoCUV;
        public boolean LoCOV;
        public boolean LoUTD;
        public boolean LoUTC;
        public boolean LoOTD;
        public boolean LoOTC;
        public boolean LoASCD;
        public boolean LoASCDL;
        public boolean HiOTC;
        public boolean HiOTD;
        public boolean HiUTC;
        public boolean HiUTD;
        public boolean HiCUV;
        public boolean HiCOV;
        public boolean HiOC;
        public boolean LoOCC;
        public boolean Detected;

        public int DetectZeroCount;




        /**
         * Thirty cell voltage fields, numbered 1 to 30, kept as text.
         */
        public String CellVoltage1;
        public String CellVoltage2;
        public String CellVoltage3;
        public String CellVoltage4;
        public String CellVoltage5;
        public String CellVoltage6;
        public String CellVoltage7;
        public String CellVoltage8;
        public String CellVoltage9;
        public String CellVoltage10;
        public String CellVoltage11;
        public String CellVoltage12;
        public String CellVoltage13;
        public String CellVoltage14;
        public String CellVoltage15;
        public String CellVoltage16;
        public String CellVoltage17;
        public String CellVoltage18;
        public String CellVoltage19;
        public String CellVoltage20;
        public String CellVoltage21;
        public String CellVoltage22;
        public String CellVoltage23;
        public String CellVoltage24;
        public String CellVoltage25;
        public String CellVoltage26;
        public String CellVoltage27;
        public String CellVoltage28;
        public String CellVoltage29;
        public String CellVoltage30;



    }


    /**
     * Also an inner class. Apart from BatterySOC, its fields are ints, in groups numbered 1 to 6.
     */
    public class BcuFormat{

        public  int BatteryCurrent;
        public String BatterySOC;

        public  int RemainingCapB1;
        public  int RemainingCapB2;
        public  int RemainingCapB3;
        public  int RemainingCapB4;
        public  int RemainingCapB5;
        public  int RemainingCapB6;

        public int MaxBatteryVoltage;
        public int MaxTemperature1;
        public int MaxTemperature2;
        public int MaxTemperature3;
        public int MaxTemperature4;
        public int MaxTemperature5;
        public int MaxTemperature6;


        public int HiStatus1;
        public int HiStatus2;
        public int HiStatus3;
        public int HiStatus4;
        public int HiStatus5;
        public int HiStatus6;

        public int LoStatus1;
        public int LoStatus2;
        public int LoStatus3;
        public int LoStatus4;
        public int LoStatus5;
        public int LoStatus6;


        public int BatteryVoltage1;
        public int BatteryVoltage2;
        public int BatteryVoltage3;
        public int BatteryVoltage4;
        public int BatteryVoltage5;
        public int BatteryVoltage6;









    }

























}
