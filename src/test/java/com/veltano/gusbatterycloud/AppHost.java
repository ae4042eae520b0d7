package com.veltano.gusbatterycloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The phone's part for the app under Robolectric, used by the tests and the start command: services
 * the app starts are created and given their start command, stopped ones destroyed, Paho's
 * MqttService hands its binder to bindService, and the main looper is kept running.
 */
public class AppHost {
    private final Application app;
    private final Map<ComponentName, ServiceController<? extends Service>> running = new HashMap<>();
    private int startId;
    private long lastIdle = System.nanoTime();

    public AppHost(Application app) {
        this.app = app;
        Intent pahoIntent = new Intent().setClassName(app, MqttService.class.getName());
        ServiceController<MqttService> paho = Robolectric.buildService(MqttService.class, pahoIntent).create();
        running.put(pahoIntent.getComponent(), paho);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                pahoIntent, pahoIntent.getComponent(), paho.get().onBind(pahoIntent));
    }

    /** Starts, stops and destroys services as Android would for what the app asked since the last call. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void pumpServices() {
        ShadowApplication shadowApp = shadowOf(app);
        Intent intent;
        while ((intent = shadowApp.getNextStartedService()) != null) {
            ServiceController controller = running.get(intent.getComponent());
            if (controller == null) {
                try {
                    Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                    controller = Robolectric.buildService(cls, intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                running.put(intent.getComponent(), controller);
            }
            controller.withIntent(intent).startCommand(0, ++startId);
        }
        while ((intent = shadowApp.getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller = running.remove(intent.getComponent());
            if (controller != null) controller.destroy();
        }
        for (Iterator<ServiceController<? extends Service>> it = running.values().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> controller = it.next();
            // Paho's MqttService stays bound, so stopSelf does not end it.
            if (shadowOf(controller.get()).isStoppedBySelf() && !(controller.get() instanceof MqttService)) {
                it.remove();
                controller.destroy();
            }
        }
    }

    /** The running instance of a service class, or null. */
    public <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> controller = running.get(new ComponentName(app, cls));
        return controller == null ? null : cls.cast(controller.get());
    }

    /** One turn of the phone: services, then the main looper with its clock moved on by the time that passed. */
    public void step() {
        pumpServices();
        long now = System.nanoTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(Math.max(0, now - lastIdle)));
        lastIdle = now;
        pumpServices();
    }

    /** Keeps the phone running until the condition holds; false if it did not within timeoutMs. */
    public boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void runFor(long ms) {
        runUntil(() -> false, ms);
    }

    /** The live threads running the run method of an app class whose name (after the package) matches. */
    public static Set<Thread> threadsOf(String classRegex) {
        Set<Thread> threads = new HashSet<>();
        Thread.getAllStackTraces().forEach((thread, frames) -> {
            for (StackTraceElement frame : frames) {
                if (frame.getMethodName().equals("run")
                        && frame.getClassName().matches("com\\.veltano\\.gusbatterycloud\\." + classRegex)) {
                    threads.add(thread);
                }
            }
        });
        return threads;
    }

    /**
     * The pages' polling threads end only with their views; after a test its app is emptied and
     * marked disconnected, so that they go idle instead of posting into the next test's looper.
     */
    public static void quiet(GlobalVarClass global) {
        global.isMqttServiceStart = false;
        global.TotalData.clear();
        global.BcuTotalData.clear();
        global.storageExistList.clear();
    }
}
