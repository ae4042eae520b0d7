/*
 * Runs the whole app from a terminal. run() first copies kept preferences and the database into
 * the Robolectric data folder and points the app at the broker and EMS host from system
 * properties. It then launches MainActivity and loops: a reader thread queues lines from standard
 * input, and the loop takes one command at a time, stepping AppHost after every poll so services
 * and the main looper keep moving. Commands act on whatever currentPage() finds on top, and view()
 * resolves ids there. save() copies the files back at the end of run() and from a shutdown hook.
 */
package com.veltano.gusbatterycloud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The start command's host: opens MainActivity under Robolectric with GlobalVarClass as the
 * application and runs it as a phone would, taking a person's commands from standard input. Not a
 * test (surefire leaves it out); start.sh runs it with JUnitCore. System properties: gus.appdata
 * (folder that keeps the app's preferences and database between starts), gus.mqtt (broker URI),
 * gus.ems (EMS host).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppConsole {
    /**
     * Printed once at start and again for any unknown first word.
     */
    private static final String HELP = "commands: print | tab N | click ID | type ID TEXT | select ID N"
            + " | page Frg31Home|Frg3Home | wait SECONDS | png FILE | quit";

    private GlobalVarClass app;
    private MainActivity activity;
    private AppHost host;
    /**
     * Fragment added over the content by "page", or null while the pager's pages are in use;
     * closeHosted removes it before "tab" or another "page".
     */
    private Fragment hosted;
    /**
     * Folder outside the Robolectric sandbox where the app's files are kept between runs; it
     * defaults to "appdata" in the working directory.
     */
    private File appData;

    @Test
    public void run() throws Exception {
        app = (GlobalVarClass) RuntimeEnvironment.getApplication();
        appData = new File(System.getProperty("gus.appdata", "appdata"));
        // Copying before the activity is built means MainActivity finds the kept preferences and
        // database when it first opens them.
        copyAppData(appData, app.getDataDir());
        // Covers a kill or Ctrl+C, where the loop never reaches its own save(); save() is
        // synchronized, so the hook and the final call do not copy at the same time.
        Runtime.getRuntime().addShutdownHook(new Thread(this::save));
        // These two keys are rewritten on every start, so the properties always override kept
        // values; commit writes them before the activity's setup reads them.
        app.getSharedPreferences("appVar", Context.MODE_PRIVATE).edit()
                .putString("mqttServerUri", System.getProperty("gus.mqtt", "tcp://127.0.0.1:1883"))
                .putString("emsHost", System.getProperty("gus.ems", "127.0.0.1")).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        host = new AppHost(app);
        // Half a second of steps lets launch-time posts and any services the activity started run
        // before the first command.
        host.runFor(500);

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        // Reading standard input on its own thread keeps the main thread free to step the looper
        // while nobody types; the blocking queue hands lines across.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException ignored) {
                // treated as the end of input
            }
            // End of input or a read error becomes "quit", so a piped script ends the program
            // after its last line.
            lines.add("quit");
        });
        // A daemon thread blocked in readLine does not keep the JVM alive after "quit".
        reader.setDaemon(true);
        reader.start();
        System.out.println("GusBatteryCloud is running. " + HELP);
        while (true) {
            // The 20 ms timeout sets the loop's pace: with no input the host is still stepped
            // about 50 times a second.
            String line = lines.poll(20, TimeUnit.MILLISECONDS);
            if (line != null) {
                line = line.trim();
                if (line.equals("quit")) break;
                // Blank lines and lines starting with "#" are skipped, so command scripts can
                // carry comments.
                if (!line.isEmpty() && !line.startsWith("#")) {
                    try {
                        // At most three words, so the rest of a "type" line keeps its spaces:
                        // "type edtMqttID my id" gives "type", "edtMqttID" and "my id".
                        command(line.split("\\s+", 3));
                    } catch (RuntimeException e) {
                        // A bad command, such as an unknown view or a number that does not parse,
                        // is reported and the loop carries on.
                        System.out.println("error: " + e);
                    }
                }
            }
            host.step();
        }
        save();
    }

    private void command(String[] words) throws Exception {
        switch (words[0]) {
            case "print":
                print();
                break;
            case "tab":
                // The hosted page is closed first, or it would stay on top and currentPage would
                // keep returning it.
                closeHosted();
                TabLayout tabs = activity.findViewById(R.id.tabLayout);
                // The tab index is zero-based.
                tabs.getTabAt(Integer.parseInt(words[1])).select();
                host.runFor(300);
                break;
            case "click":
                view(words[1]).performClick();
                host.runFor(300);
                break;
            case "type":
                ((TextView) view(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "select":
                ((Spinner) view(words[1])).setSelection(Integer.parseInt(words[2]));
                host.runFor(300);
                break;
            case "page":
                closeHosted();
                // The name is a class in the app's package, built with its public no-argument
                // constructor; commitNow makes its view exist before the host runs.
                hosted = (Fragment) Class.forName("com.veltano.gusbatterycloud." + words[1]).getConstructor().newInstance();
                activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hosted).commitNow();
                host.runFor(300);
                break;
            case "wait":
                // Seconds may be fractional: "wait 1.5" runs the host for 1500 ms.
                host.runFor((long) (Double.parseDouble(words[1]) * 1000));
                break;
            case "png":
                png(new File(words[1]));
                break;
            default:
                System.out.println(HELP);
        }
    }

    private void closeHosted() {
        if (hosted != null) activity.getSupportFragmentManager().beginTransaction().remove(hosted).commitNow();
        hosted = null;
    }

    private Dialog dialog() {
        // Only the most recent dialog is checked; once it is no longer showing, the page below
        // counts as visible again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The page a person sees: an open dialog, a page opened with "page", or the pager's current page. */
    private View currentPage() {
        if (dialog() != null) return dialog().getWindow().getDecorView();
        if (hosted != null) return hosted.getView();
        int item = ((ViewPager2) activity.findViewById(R.id.viewpager2Main)).getCurrentItem();
        // Pager pages are looked up by the tag FragmentStateAdapter gives them, "f" followed by
        // the item id, which by default is the position.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + item).getView();
    }

    private View view(String idName) {
        // The id name is looked up in the app's resources first, then among Android's own ids,
        // such as those inside a framework dialog.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) id = activity.getResources().getIdentifier(idName, "id", "android");
        // Searching the current page first means that an id used on several pages resolves to the
        // one on screen.
        View found = id == 0 ? null : currentPage().findViewById(id);
        // Falls back to the whole activity, which reaches views outside the pages such as the tab
        // bar.
        if (found == null && id != 0) found = activity.findViewById(id);
        if (found == null) throw new IllegalArgumentException("no view " + idName + " on this page");
        return found;
    }

    private void print() {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        StringBuilder bar = new StringBuilder("tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab prints as index:title, and the selected one gets a "*", e.g. "tabs: 0:CHART
            // 1:HOME* 2:SET".
            bar.append(' ').append(i).append(':').append(tabs.getTabAt(i).getText())
                    .append(i == tabs.getSelectedTabPosition() ? "*" : "");
        }
        System.out.println(bar);
        printTexts(currentPage());
        // The most recent toast is printed whenever there is one, whatever page is showing.
        if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("--");
    }

    private void printTexts(View view) {
        // Hidden leaf views are skipped, but a hidden group is still walked, and its children are
        // judged by their own visibility.
        if (view.getVisibility() != View.VISIBLE && !(view instanceof ViewGroup)) return;
        String text = null;
        if (view instanceof TextView) {
            text = ((TextView) view).getText().toString();
        } else if (view.getClass().getName().startsWith("com.cloud.progressbar.")) {
            // Views from the com.cloud.progressbar package have no text of their own; their "text"
            // value is read through PagesTest.shown.
            text = String.valueOf(PagesTest.shown(view, "text"));
        } else if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
            text = ((Spinner) view).getSelectedItem().toString();
        }
        if (text != null) {
            // Views without an id print as "-".
            String name = view.getId() > 0 ? activity.getResources().getResourceEntryName(view.getId()) : "-";
            String state = view.isEnabled() ? "" : " (disabled)";
            if (view instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) view).isChecked()) state += " (checked)";
            if (view instanceof android.widget.Button && !(view instanceof android.widget.CompoundButton)) {
                // Plain buttons also show their drawn colour as six hex digits with alpha dropped:
                // Color.GREEN, 0xFF00FF00, prints " (#00FF00)".
                state += String.format(" (#%06X)", MqttServiceTest.buttonColor(view) & 0xFFFFFF);
            }
            System.out.println(name + ": " + text.replace("\n", " | ") + state);
        }
        // A Spinner's children are not walked because its selected item was already printed.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    /** Draws the window, and an open dialog over its middle, into a PNG file. */
    private void png(File file) throws IOException {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill first, so areas the views leave transparent come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        // The dialog has its own window outside the activity's decor view, so it is drawn
        // separately.
        if (dialog() != null) {
            View box = dialog().getWindow().getDecorView();
            // The half-alpha black scrim dims the page behind the dialog.
            canvas.drawColor(0x80000000);
            canvas.save();
            // Centres the dialog: a 1000 px wide screen and a 600 px wide box give an x offset of
            // 200.
            canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }

    /** Keeps the preferences and the database for the next start, as a phone's storage would. */
    private synchronized void save() {
        copyAppData(app.getDataDir(), appData);
    }

    /**
     * Copies only files whose names start with "appVar" (the preferences) or "gusMqttDb.db" (the
     * database and any side files named after it). A missing source folder is skipped, and a file
     * that fails to copy is reported without stopping the others.
     */
    private static void copyAppData(File from, File to) {
        for (String dir : new String[] {"shared_prefs", "databases"}) {
            File[] files = new File(from, dir).listFiles();
            if (files == null) continue;
            new File(to, dir).mkdirs();
            for (File f : files) {
                if (!f.getName().startsWith("appVar") && !f.getName().startsWith("gusMqttDb.db")) continue;
                try {
                    Files.copy(f.toPath(), new File(new File(to, dir), f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    System.err.println("could not keep " + f + ": " + e);
                }
            }
        }
    }
}
