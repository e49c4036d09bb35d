package valbevex.jiea.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of a phone, under Robolectric: the Application from the manifest is created by
 * Robolectric, this launches the launcher activity, starts each activity and service the app asks
 * for, keeps the back stack, hands results back (the phone's settings app and package installer
 * take their intents), and runs the commands it reads (stdin, or the file named by the system
 * property host.commands), printing the screen after each one.
 * Started by {@link Start}; not a test.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = Host.ShadowPage.class)
public class Host {

    /**
     * A phone's WebView: each page loaded goes into its history (back goes one page back), and a
     * javascript: URL runs in the page shown instead of replacing it.
     */
    @org.robolectric.annotation.Implements(android.webkit.WebView.class)
    public static class ShadowPage extends org.robolectric.shadows.ShadowWebView {
        @org.robolectric.annotation.Implementation
        @Override
        protected void loadUrl(String url) {
            if (url.startsWith("javascript:")) {
                evaluateJavascript(url.substring("javascript:".length()), null);
            } else {
                boolean reload = url.equals(getUrl());
                super.loadUrl(url);
                if (!reload) {
                    pushEntryToHistory(url);
                }
            }
        }
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private final PrintStream out = System.out;
    private int toastsSeen;
    private ContactsProvider contacts;
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private int startIds;
    /** The phone's settings screen the user is on (null: the app's), and the request code it was started for. */
    private Intent settings;
    private int settingsRequestCode;

    @Test
    public void run() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.obbetia.nirvana.base.MediaStoreProvider.class, MediaStore.AUTHORITY);
        contacts = org.robolectric.Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch, -1);
        settle(Duration.ofMillis(500));
        show();
        String file = System.getProperty("host.commands");
        BufferedReader in = new BufferedReader(file == null || file.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(file));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            try {
                // COMMAND*N: the command N times, a short time apart (a double back, quick taps)
                java.util.regex.Matcher repeat = java.util.regex.Pattern.compile("(.*)\\*(\\d+)").matcher(line);
                for (int n = repeat.matches() ? Integer.parseInt(repeat.group(2)) : 1; n > 0; n--) {
                    command(repeat.matches() ? repeat.group(1).trim() : line);
                    settle(Duration.ofMillis(n > 1 ? 300 : 0));
                }
            } catch (Throwable e) {
                out.println("! " + e);
            }
            settle(Duration.ofSeconds(3));
            show();
        }
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
    }

    private void command(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "show":
                break;
            case "tap":
                tap(find(words[1]));
                break;
            case "scroll":
                // scroll ID[#N] [up]: the user swipes the list, grid or scroll view a screen further down (or up)
                View scrolled = find(words[1]);
                int by = (words.length > 2 && words[2].equals("up") ? -1 : 1) * scrolled.getHeight();
                if (scrolled instanceof android.widget.AbsListView) {
                    ((android.widget.AbsListView) scrolled).scrollListBy(by);
                } else {
                    scrolled.scrollBy(0, by);
                }
                break;
            case "type":
                ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "back":
                if (settings != null) {
                    // back from the phone's settings: a screen that asked for a result gets it (settings give none), then it comes back
                    if (settingsRequestCode >= 0) {
                        shadowOf(stack.peek().get()).callOnActivityResult(settingsRequestCode, Activity.RESULT_CANCELED, null);
                    }
                    settings = null;
                    stack.peek().restart().resume();
                    break;
                }
                // the back key, pressed and let go, to the dialog on top or the screen
                android.view.Window.Callback window = dialog() != null ? dialog() : stack.isEmpty() ? null : stack.peek().get();
                if (window != null) {
                    window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                }
                break;
            case "open":
                start(intent(line.substring(5).trim()), -1);
                break;
            case "push":
                // push jpush|mipush received|opened|message JSON [TEXT]: TEXT is what a notification shows
                String[] push = line.split("\\s+", 4);
                int end = push[3].lastIndexOf('}') + 1;
                push(words[1], push[2], push[3].substring(0, end), push[3].substring(end).trim());
                break;
            case "link":
                // link URL: the web page on screen follows a link to URL (a path: on the stand-in server), its client deciding as on a phone
                android.webkit.WebView web = idName(topWebView()) == null ? topWebView() : (android.webkit.WebView) find("webView");
                String target = words[1].startsWith("/") ? System.getProperty("jiea.server") + words[1] : words[1];
                android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
                if (client == null || !client.shouldOverrideUrlLoading(web, target)) {
                    web.loadUrl(target);
                }
                break;
            case "picture":
                // picture NAME: a photo the user took earlier, a JPEG in the phone's pictures, listed by the media store
                image(new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), words[1]), "jpg", 640, 400);
                break;
            case "screenshot":
                // the user takes a screenshot: a PNG of the screen's size in the phone's pictures
                android.util.DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
                image(new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
                        "Screenshots/Screenshot_" + System.currentTimeMillis() + ".png"), "png", screen.widthPixels, screen.heightPixels);
                break;
            case "meglive":
                // meglive CODE: the face the MegLive SDK sees (1000 passes)
                com.megvii.meglive_sdk.manager.MegLiveManager.setPreDetectResult(Integer.parseInt(words[1]), "pre " + words[1]);
                com.megvii.meglive_sdk.manager.MegLiveManager.setDetectResult(Integer.parseInt(words[1]), "detect " + words[1], "{}");
                break;
            case "camera":
                // camera face|blank [N]: N frames (1, five a second) the front camera of the top screen sees
                camera(words[1].equals("face"), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                break;
            case "grant":
                // grant PERMISSION...: what the user allows in the phone's settings (short names: CAMERA)
                for (String permission : line.substring(6).trim().split("\\s+")) {
                    String granted = permission.contains(".") ? permission : "android.permission." + permission;
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
                    if (granted.equals(android.Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                        // installs from unknown sources, which the package manager keeps apart
                        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
                    }
                }
                // the trip to the settings and back (none when the user is there): the screen on top is left and comes back
                if (!stack.isEmpty() && settings == null) {
                    awayAndBack();
                }
                break;
            case "contact":
                // contact NAME NUMBER: a contact in the phone's contacts (the newest is the one the user picks)
                contacts.add(words[1], words[2]);
                break;
            case "wait":
                settle(Duration.ofMillis(Long.parseLong(words[1])));
                break;
            case "notification":
                // the user opens the newest notification in the shade
                android.app.NotificationManager shade = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
                android.service.notification.StatusBarNotification newest = null;
                for (android.service.notification.StatusBarNotification posted : shade.getActiveNotifications()) {
                    newest = newest == null || posted.getPostTime() >= newest.getPostTime() ? posted : newest;
                }
                if (newest == null) {
                    out.println("notification: the shade is empty");
                    break;
                }
                out.println("notification: " + newest.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                newest.getNotification().contentIntent.send();
                if ((newest.getNotification().flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) {
                    shade.cancel(newest.getTag(), newest.getId());
                }
                break;
            case "loaded":
                // loaded: the web page on screen finishes loading
                android.webkit.WebView loaded = topWebView();
                shadowOf(loaded).getWebViewClient().onPageFinished(loaded, loaded.getUrl());
                break;
            case "bridge":
                // bridge HANDLER [DATA]: the page on screen calls the app's HANDLER through its bridge script (a message url)
                bridge(words[1], words.length > 2 ? words[2] : "");
                break;
            case "js":
                // js NAME.METHOD(ARGS): the page's script calls the object NAME its screen gave it
                script(line.substring(3).trim());
                break;
            case "install":
                // install PACKAGE: another app on the phone, with its launcher (com.tencent.mm: WeChat)
                install(words[1]);
                break;
            case "carrier":
                // carrier TOKEN: the SIM's carrier answers the next one-key login with TOKEN
                carrier(words[1]);
                break;
            default:
                out.println("! commands: show | tap ID|TEXT[#N] | scroll ID[#N] [up] | type ID[#N] TEXT | back | open CLASS|URI [KEY=VALUE|KEY=[A,B] ...] | push jpush|mipush received|opened|message JSON [TEXT] | link URL | picture NAME | screenshot | contact NAME NUMBER | meglive CODE | camera face|blank [N] | grant PERMISSION... | notification | wait MS | loaded | bridge HANDLER [DATA] | js NAME.METHOD(ARGS) | install PACKAGE | carrier TOKEN | COMMAND*N | quit");
        }
    }

    /** An image file on the phone, listed by the media store as just added. */
    private static void image(java.io.File file, String format, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), format, file);
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
        image.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        image.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    private void push(String sdk, String kind, String json, String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (sdk.equals("jpush")) {
            android.os.Bundle extras = new android.os.Bundle();
            extras.putString(kind.equals("message") ? "cn.jpush.android.MESSAGE" : "cn.jpush.android.EXTRA", json);
            extras.putString(cn.jpush.android.api.JPushInterface.EXTRA_ALERT, text);
            cn.jpush.android.api.JPushInterface.deliver(app, kind.equals("received") ? cn.jpush.android.api.JPushInterface.ACTION_NOTIFICATION_RECEIVED
                    : kind.equals("opened") ? cn.jpush.android.api.JPushInterface.ACTION_NOTIFICATION_OPENED
                    : cn.jpush.android.api.JPushInterface.ACTION_MESSAGE_RECEIVED, extras);
        } else {
            java.util.Map<String, String> extra = new java.util.HashMap<>();
            org.json.JSONObject object = new org.json.JSONObject(json);
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, object.getString(key));
            }
            com.xiaomi.mipush.sdk.MiPushClient.deliverMessage(app, kind.equals("received") ? "notification_arrived"
                    : kind.equals("opened") ? "notification_clicked" : "pass_through", new com.xiaomi.mipush.sdk.MiPushMessage(text, extra));
        }
    }

    /** Hands preview frames (NV21 of the preview's size; a face has light steps, a blank none) to the screen's open camera. */
    private void camera(boolean face, int count) throws Exception {
        Activity activity = stack.peek().get();
        List<Object> holders = new ArrayList<>();
        holders.add(activity);
        holders.addAll(activity.getFragmentManager().getFragments());
        android.hardware.Camera camera = null;
        for (Object holder : holders) {
            // the screen's (or its fragment's) camera, or the one its camera helper keeps
            for (java.lang.reflect.Field field : holder.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.getType().isPrimitive() ? null : field.get(holder);
                if (value instanceof android.hardware.Camera) {
                    camera = (android.hardware.Camera) value;
                }
                for (java.lang.reflect.Field inner : value == null || field.getType().getName().startsWith("java") ? new java.lang.reflect.Field[0] : field.getType().getDeclaredFields()) {
                    if (inner.getType() == android.hardware.Camera.class) {
                        inner.setAccessible(true);
                        camera = (android.hardware.Camera) inner.get(value);
                    }
                }
            }
        }
        if (camera == null) {
            out.println("! no open camera on this screen");
            return;
        }
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        for (int n = 0; n < count; n++) {
            byte[] nv21 = new byte[size.width * size.height * 3 / 2];
            for (int i = 0; i < size.width * size.height; i++) {
                nv21[i] = (byte) (face ? i % size.width * (n + 3) % 200 + 20 : 20);
            }
            shadowOf(camera).invokePreviewCallback(nv21);
            // a camera streams: five frames a second, while the screen stays
            settle(Duration.ofMillis(200));
            if (stack.isEmpty() || stack.peek().get() != activity) {
                break;
            }
        }
    }

    private int bridgeCalls;

    private void bridge(String handler, String data) throws Exception {
        android.webkit.WebView page = topWebView();
        String message = new org.json.JSONObject().put("handlerName", handler).put("data", data)
                .put("callbackId", "host_cb_" + (++bridgeCalls)).toString();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "wjbridge://message/" + Uri.encode(message));
    }

    /**
     * The page's script calls NAME.METHOD(ARGS), ARGS as JSON values: the object the screen's
     * chrome client put in the page (InjectedChromeClient's script) turns the call into a prompt of
     * {name, method, args} that the chrome client answers.
     */
    private void script(String call) throws Exception {
        android.webkit.WebView page = topWebView();
        String prompt = new org.json.JSONObject().put("name", call.substring(0, call.indexOf('.')))
                .put("method", call.substring(call.indexOf('.') + 1, call.indexOf('(')))
                .put("args", new org.json.JSONArray("[" + call.substring(call.indexOf('(') + 1, call.lastIndexOf(')')) + "]")).toString();
        android.webkit.WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        if (chrome == null || !chrome.onJsPrompt(page, page.getUrl(), prompt, "", new android.webkit.JsPromptResult(result -> { }))) {
            out.println("! the page has no " + call.substring(0, call.indexOf('(')));
        }
    }

    /** The web page on screen (the last one added, where pages stack). */
    private android.webkit.WebView topWebView() {
        List<android.webkit.WebView> pages = new ArrayList<>();
        webViews(root(), pages);
        if (pages.isEmpty()) {
            throw new IllegalArgumentException("no web page on screen");
        }
        return pages.get(pages.size() - 1);
    }

    private static void webViews(View view, List<android.webkit.WebView> pages) {
        if (view instanceof android.webkit.WebView && view.getVisibility() == View.VISIBLE) {
            pages.add((android.webkit.WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), pages);
            }
        }
    }

    /** Another app: its launcher, and the screen that takes what is shared to it (ACTION_SEND). */
    private void install(String packageName) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        for (Intent intent : new Intent[]{new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), new Intent(Intent.ACTION_SEND).setType("text/plain")}) {
            android.content.pm.ResolveInfo screen = new android.content.pm.ResolveInfo();
            screen.activityInfo = new android.content.pm.ActivityInfo();
            screen.activityInfo.packageName = packageName;
            screen.activityInfo.name = packageName + (intent.getType() == null ? ".Launcher" : ".Share");
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent.setPackage(packageName), screen);
        }
    }

    /**
     * The carrier's gateway gives TOKEN for the SIM; the one-key login SDK's cache holds the carrier
     * keys and the app key ShanYan's server would send (the stand-in server's Store.shanYanAppKey).
     */
    private void carrier(String token) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("shanyan_share_data", 0).edit()
                .putString("cmccAppid", "cmcc-1").putString("cmccAppkey", "cmcc-key")
                .putString("cuccAppid", "cucc-1").putString("cuccAppkey", "cucc-key")
                .putString("ctccAppid", "ctcc-1").putString("ctccAppkey", "ctcc-key")
                .putString("appKey", "shanyan-appkey").commit();
        com.cmic.sso.sdk.auth.AuthnHelper.setNextAnswer(new org.json.JSONObject().put("resultCode", 103000).put("token", token));
    }

    /** Like `am start`: an activity class (short names are taken in the app's packages) or a URI, with string extras (KEY=[A,B]: a string list). */
    private Intent intent(String spec) throws ClassNotFoundException {
        String[] words = spec.split("\\s+");
        Intent intent;
        if (words[0].contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(words[0]));
            intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(words[0]));
        }
        for (int i = 1; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            String value = words[i].substring(eq + 1);
            if (value.startsWith("[") && value.endsWith("]")) {
                intent.putStringArrayListExtra(words[i].substring(0, eq), new ArrayList<>(java.util.Arrays.asList(value.substring(1, value.length() - 1).split(","))));
            } else {
                intent.putExtra(words[i].substring(0, eq), value);
            }
        }
        return intent;
    }

    /** The user leaves the screen on top for another app (settings, WeChat...) and comes back to it. */
    private void awayAndBack() {
        stack.peek().pause().stop();
        stack.peek().restart().resume();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        if (Intent.ACTION_PICK.equals(intent.getAction()) && ContactsContract.Contacts.CONTENT_URI.equals(intent.getData())) {
            // The phone's contacts app: the user picks the newest contact (backs out when there is none)
            Uri picked = contacts.newest();
            stack.peek().pause().stop();
            shadowOf(stack.peek().get()).callOnActivityResult(requestCode, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    picked == null ? null : new Intent().setData(picked));
            stack.peek().restart().resume();
            return;
        }
        if (intent.getAction() != null && intent.getAction().startsWith("android.settings.")) {
            // The phone's settings app takes it: the user stays there until back
            out.println("-> com.android.settings: " + intent.getAction() + " " + intent.getData());
            stack.peek().pause().stop();
            settings = intent;
            settingsRequestCode = requestCode;
            return;
        }
        if ("application/vnd.android.package-archive".equals(intent.getType())) {
            // The phone's package installer takes the APK; then the user comes back
            out.println("-> com.android.packageinstaller: " + intent.getAction() + " " + intent.getData());
            awayAndBack();
            return;
        }
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                out.println("! no activity answers " + intent);
                return;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (!intent.getComponent().getPackageName().equals(app.getPackageName())) {
            // Another app's screen (WeChat...) takes the intent; then the user comes back
            out.println("-> " + intent.getComponent().getPackageName() + ": " + intent.getAction() + " " + intent.getExtras());
            awayAndBack();
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            out.println("! activity not in the build: " + intent.getComponent().getClassName());
            return;
        }
        // As on a phone: the screen shown pauses, the next one comes up (created, started, resumed,
        // or one kept that takes the intent), then the one no longer shown stops and those closed go
        ActivityController<? extends Activity> shown = stack.peek();
        if (shown != null) {
            shown.pause();
        }
        List<ActivityController<? extends Activity>> closed = new ArrayList<>();
        ActivityController<? extends Activity> kept = reuse(cls, intent, closed);
        if (kept == null) {
            stack.push(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.push(requestCode);
        } else if (kept == shown) {
            kept.newIntent(intent).resume();
        } else {
            kept.newIntent(intent).restart().resume();
        }
        if (shown != null && shown != kept) {
            shown.stop();
        }
        for (ActivityController<? extends Activity> done : closed) {
            done.destroy();
        }
    }

    /**
     * Like the phone for FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP and the manifest's
     * launch modes (singleTop as SINGLE_TOP, singleTask and singleInstance as both): the activities
     * above one of that class close (into closed), and with SINGLE_TOP it takes the intent
     * (onNewIntent) instead of a new one starting. Returns it, or null when a new one is to start.
     */
    private ActivityController<? extends Activity> reuse(Class<? extends Activity> cls, Intent intent, List<ActivityController<? extends Activity>> closed) {
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            mode = android.content.pm.ActivityInfo.LAUNCH_MULTIPLE;
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode >= android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE;
        ActivityController<? extends Activity> existing = null;
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getClass() == cls && !controller.get().isFinishing()) {
                existing = controller;
                break;
            }
        }
        if (existing == null || !(clearTop || (singleTop && existing == stack.peek()))) {
            return null;
        }
        while (stack.peek() != existing) {
            closed.add(stack.pop());
            requestCodes.pop();
        }
        if (!singleTop) {
            closed.add(stack.pop());
            requestCodes.pop();
            return null;
        }
        return existing;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            // As on a phone: the running service gets the intent (onStartCommand); one is created only when none runs
            org.robolectric.android.controller.ServiceController<? extends Service> running = services.get(intent.getComponent().getClassName());
            if (running == null || shadowOf(running.get()).isStoppedBySelf()) {
                if (running != null) {
                    running.destroy();
                }
                running = Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent).create();
                services.put(intent.getComponent().getClassName(), running);
            }
            running.withIntent(intent).startCommand(0, ++startIds);
        } catch (Exception e) {
            out.println("! service " + intent.getComponent() + ": " + e);
        }
    }

    /** Runs the main looper while background work (network, timers) goes on, and does the host's part. */
    private void settle(Duration time) throws InterruptedException {
        long end = System.currentTimeMillis() + time.toMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            host();
            Thread.sleep(20);
        }
    }

    private void host() {
        ShadowApplication instrumentation = shadowOf(RuntimeEnvironment.getApplication());
        ShadowActivity.IntentForResult next;
        while ((next = instrumentation.getNextStartedActivityForResult()) != null) {
            start(next.intent, next.requestCode);
        }
        Intent service;
        while ((service = instrumentation.getNextStartedService()) != null) {
            startService(service);
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            // As on a phone: the finished screen pauses, the one below comes back, then it stops and goes
            ActivityController<? extends Activity> done = stack.pop();
            int requestCode = requestCodes.pop();
            done.pause();
            if (!stack.isEmpty()) {
                ShadowActivity finished = shadowOf(done.get());
                if (requestCode >= 0) {
                    shadowOf(stack.peek().get()).callOnActivityResult(requestCode, finished.getResultCode(), finished.getResultIntent());
                }
                stack.peek().restart().resume();
            }
            done.stop().destroy();
        }
    }

    /**
     * The phone's contacts (authority com.android.contacts): a contact's uri gives its id and name,
     * the phones (selected by contact id) its number.
     */
    public static class ContactsProvider extends android.content.ContentProvider {
        private final List<String[]> rows = new ArrayList<>();

        public synchronized void add(String name, String number) {
            rows.add(new String[]{String.valueOf(rows.size() + 1), name, number});
        }

        public synchronized Uri newest() {
            return rows.isEmpty() ? null : android.content.ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, rows.size());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public synchronized android.database.Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            String id = selectionArgs != null ? selectionArgs[0] : uri.getLastPathSegment();
            for (String[] row : rows) {
                if (row[0].equals(id)) {
                    Object[] values = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++) {
                        values[c] = projection[c].equals(ContactsContract.Contacts.DISPLAY_NAME) ? row[1]
                                : projection[c].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? row[2] : row[0];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The dialog on top: the last shown that still shows, over the top activity (not one below). */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context owner = shown.get(i).getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (!(owner instanceof Activity) || stack.isEmpty() || owner == stack.peek().get())) {
                return shown.get(i);
            }
        }
        return null;
    }

    private View root() {
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return stack.isEmpty() ? null : stack.peek().get().getWindow().getDecorView();
    }

    /** A finger's tap: on a list or grid cell without a click of its own it is the cell's item click. */
    private void tap(View view) {
        if (!view.hasOnClickListeners()) {
            for (View cell = view; cell.getParent() instanceof View; cell = (View) cell.getParent()) {
                if (cell.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) cell.getParent();
                    int position = list.getPositionForView(cell);
                    list.performItemClick(cell, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
        }
        // As a touch: a view that takes no clicks passes it to the nearest parent that does.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled() || !view.isShown()) {
            // a disabled (or hidden) view takes the touch and does nothing
            out.println("! " + (idName(view) != null ? idName(view) : view.getClass().getSimpleName()) + (view.isEnabled() ? " is hidden" : " is disabled") + ": the tap does nothing");
            return;
        }
        view.performClick();
    }

    /** The view with that id name in the top window; NAME#N is the N-th (from 0) of several. */
    private View find(String spec) {
        String[] parts = spec.split("#");
        List<View> found = new ArrayList<>();
        collect(root(), parts[0], found);
        int index = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        if (found.size() <= index) {
            throw new IllegalArgumentException("no visible view " + spec);
        }
        return found.get(index);
    }

    private void collect(View view, String name, List<View> found) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id is found by its text (a dialog's button, a list's row).
        if (name.equals(idName(view)) || view instanceof TextView && idName(view) == null
                && name.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), name, found);
            }
        }
    }

    private static String idName(View view) {
        // an id the code set (no resource package in it) has no name
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void show() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (toasts.size() > toastsSeen) {
            toastsSeen = toasts.size();
            Toast toast = toasts.get(toasts.size() - 1);
            out.println("toast: " + (toast.getView() != null ? text(toast.getView()) : ShadowToast.getTextOfLatestToast()));
        }
        if (stack.isEmpty()) {
            out.println("== no activity");
            return;
        }
        if (settings != null) {
            out.println("== com.android.settings: " + settings.getAction());
            return;
        }
        out.println("== " + stack.peek().get().getClass().getName() + (dialog() != null ? " + dialog " + dialog().getClass().getName() : ""));
        print(root(), 1);
    }

    /** The text a toast's own view shows. */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private void print(View view, int depth) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (view instanceof valbevex.jiea.view.CodeImageView) {
            // the picture code the app draws, shown as a text view's text
            text = ((valbevex.jiea.view.CodeImageView) view).getCode();
        }
        if (view instanceof android.webkit.WebView) {
            // A page: the url it shows, and the app's latest call into its script
            String url = ((android.webkit.WebView) view).getUrl();
            String js = shadowOf((android.webkit.WebView) view).getLastEvaluatedJavascript();
            text = (url == null ? "" : url) + (js == null ? "" : " <- " + (js.length() > 300 ? js.substring(0, 300) + "..." : js));
        }
        if (id != null || (text != null && !text.isEmpty())) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(id != null ? id : "-").append(" (").append(view.getClass().getSimpleName()).append(")");
            if (text != null && !text.isEmpty()) {
                line.append(" \"").append(text.replace("\n", "\\n")).append("\"");
            }
            if (view instanceof EditText && text.isEmpty() && ((EditText) view).getHint() != null) {
                line.append(" hint \"").append(((EditText) view).getHint()).append("\"");
            }
            if (view instanceof CompoundButton) {
                line.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
            }
            if (!view.isEnabled()) {
                line.append(" disabled");
            }
            out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
