/*
 * Robolectric tests that pin the behaviour of SessionAdapter, which takes a different source
 * object in each constructor and serves it through many interfaces. Those interfaces cover scan
 * conversion, menu hover and key callbacks, option defaults, cipher lookup, network type replies,
 * capture entry cleanup, list bounds and camera wrappers. Each test builds an adapter around one
 * source and checks results, side effects or timing on the main looper. Delays are tested by
 * idling the shadow main looper for exact amounts of time, so posted work runs only when a test
 * advances it.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import capture.CaptureEntry;
import io.flutter.plugins.imagepicker.f;
import state.StateHolder;
import vision.CommandData;
import vision.CookieData;
import vision.PreviewData;
import vision.RequestData;
import vision.ScanData;
import vision.TextData;
import widget.DataRecord;
import widget.MenuController;

@RunWith(RobolectricTestRunner.class)
public class SessionAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Handler on the main looper, so anything posted to it waits until a test idles the shadow
     * main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Test
    public void kindsAndSnapshot() {
        // The int constructor picks the kind of target by number. Kind 14 must resolve to a shared
        // instance, so two separate adapters expose the same object.
        assertTrue(new SessionAdapter(12).target instanceof SparseIntArray);
        assertTrue(new SessionAdapter(14).target instanceof registry.RegisteredType);
        assertSame(new SessionAdapter(14).target, new SessionAdapter(14).target);
        SessionAdapter adapter = new SessionAdapter(0);
        assertEquals(Collections.emptyList(), adapter.snapshot());
        ((ArrayList) adapter.target).add("a");
        // Kind 0 gives a list target. snapshot() must copy that list, so adding b afterwards
        // leaves copy holding only a.
        List copy = adapter.snapshot();
        ((ArrayList) adapter.target).add("b");
        assertEquals(Arrays.asList("a"), copy);
    }

    @Test
    public void countLines() {
        assertEquals(2, SessionAdapter.countLines(10, 4));
        assertEquals(3, SessionAdapter.countLines(3, 1));
    }

    @Test
    public void scanPartsBecomeValues() {
        ScanData scan = new ScanData();
        // Bounds come from the extreme coordinates: x spans 3 to 10 and y spans 2 to 9, giving
        // Rect(3, 2, 10, 9) whatever the point order.
        scan.points = new Point[] {new Point(3, 7), new Point(10, 2), new Point(5, 9)};
        scan.preview = new PreviewData();
        scan.preview.value = "pv";
        scan.sizeInfo = new vision.SizeData();
        scan.url = new vision.UrlData();
        scan.locationInfo = new vision.LocationData();
        scan.locationInfo.second = -2.5;
        scan.cookies = new CookieData();
        // Only secondText is set, so cookie slot 5 must be null and slot 6 a TextValue with text
        // t2 and tag 3.
        scan.cookies.secondText = new TextData();
        scan.cookies.secondText.text = "t2";
        scan.requestInfo = new RequestData();
        // Each request array holds one null element, and each converted list is expected to have
        // size 1, so nulls are dropped rather than mapped.
        scan.requestInfo.previews = new PreviewData[] {scan.preview, null};
        scan.requestInfo.commands = new CommandData[] {null, new CommandData()};
        scan.requestInfo.commands[1].third = "c3";
        SessionAdapter adapter = new SessionAdapter(scan);
        assertEquals(new Rect(3, 2, 10, 9), adapter.getBounds());
        assertEquals("pv", adapter.getPreview().value);
        assertEquals(17, adapter.getSizeInfo().tag);
        assertEquals(1, adapter.getUrl().type);
        assertEquals(-2.5, adapter.getLocationInfo().second, 0);
        DataRecord cookies = adapter.getCookies();
        assertNull(cookies.values[5]);
        assertEquals("t2", ((text.TextValue) cookies.values[6]).text);
        assertEquals(3, ((text.TextValue) cookies.values[6]).tag);
        DataRecord request = adapter.getRequestInfo();
        assertEquals("pv", ((model.PreviewValue) ((List) request.values[3]).get(0)).value);
        assertEquals(1, ((List) request.values[3]).size());
        assertEquals("c3", ((model.CommandValue) ((List) request.values[4]).get(0)).third);
        assertEquals(1, ((List) request.values[4]).size());
    }

    @Test
    public void missingScanPartsGiveNull() {
        // An empty ScanData has no points and no parts, so every derived getter must return null
        // rather than an empty value.
        SessionAdapter adapter = new SessionAdapter(new ScanData());
        assertNull(adapter.getBounds());
        assertNull(adapter.getPreview());
        assertNull(adapter.getSizeInfo());
        assertNull(adapter.getCommand());
        assertNull(adapter.getSourceInfo());
        assertNull(adapter.getLocationInfo());
        assertNull(adapter.getUrl());
        assertNull(adapter.getSpec());
        assertNull(adapter.getRequestInfo());
        assertNull(adapter.getCookies());
    }

    /**
     * The order of the arguments decides which menu counts as the one shown after another.
     */
    private PopupMenuGroup showMenus(MenuModel... menus) {
        PopupMenuGroup group = new PopupMenuGroup(handler);
        for (MenuModel menu : menus) {
            group.shownMenus.add(new ShownMenu(menu));
        }
        return group;
    }

    @Test
    public void hoverClosesTheNextMenuAfter200Ms() {
        MenuModel a = new MenuModel();
        MenuModel b = new MenuModel();
        MenuModel c = new MenuModel();
        // Hovering a must close only b, the menu after it. The 199 ms idle shows the delay is at
        // least 200 ms, and the extra 1 ms shows it is not longer.
        new SessionAdapter(showMenus(a, b, c)).scheduleDelayed(a, new MenuEntry());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertFalse(b.closed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(b.closed);
        assertFalse(a.closed || c.closed);
    }

    @Test
    public void menuCallbackForwardsAndClosesTheRoot() {
        Object[] told = new Object[2];
        MenuController controller = new MenuController();
        controller.callback = new MenuCallback() {
            @Override
            public boolean dispatchKey(NestedMenu event) {
                return true;
            }

            @Override
            public void setMenuVisibility(MenuModel menuItem, boolean menuVisible) {
                told[0] = menuItem;
                told[1] = menuVisible;
            }
        };
        SessionAdapter adapter = new SessionAdapter(controller);
        MenuModel root = new MenuModel();
        // Two levels of nesting check that the root reached through root() gets closed, not just
        // the direct parent. The nested menu itself and the flag must still reach the controller's
        // callback.
        NestedMenu nested = new NestedMenu(new NestedMenu(root));
        assertTrue(adapter.dispatchKey(nested));
        adapter.setMenuVisibility(nested, true);
        assertTrue(root.closed);
        assertEquals(Arrays.asList(nested, true), Arrays.asList(told));
    }

    @Test
    public void cancelledUnknownOrNullMenusDoNothing() {
        MenuModel a = new MenuModel();
        MenuModel b = new MenuModel();
        SessionAdapter hover = new SessionAdapter(showMenus(a, b));
        hover.scheduleDelayed(a, new MenuEntry());
        // Cancelling before the delay ends must keep b open even after a full second.
        hover.cancelScheduled(a, new MenuEntry());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(b.closed);
        // A menu that is not in the group schedules nothing, so the next scheduled task time stays
        // zero.
        hover.scheduleDelayed(new MenuModel(), new MenuEntry());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        MenuController controller = new MenuController();
        // With no callback set, dispatchKey returns false; with the hover adapter as callback, a
        // null menu also gives false.
        assertFalse(new SessionAdapter(controller).dispatchKey(new NestedMenu(a)));
        controller.callback = hover;
        assertFalse(new SessionAdapter(controller).dispatchKey(null));
    }

    @Test
    public void defaultsAreThinUnlessThickIsPreferred() {
        vision.ModelInfo info = new vision.ModelInfo();
        SessionAdapter adapter = new SessionAdapter(info);
        results.ResultValue result = adapter.createDefaults();
        StateHolder holder = (StateHolder) result.values[0];
        assertEquals(vision.ModelType.TYPE_THIN, holder.type);
        // The default is thin, with 0 as the second result and a ModelOptions payload that wraps
        // the given ModelInfo under id 25.
        assertEquals(0, result.values[1]);
        assertEquals(25, ((vision.ModelOptions) holder.payload).wrapper.id);
        assertSame(info, ((vision.ModelOptions) holder.payload).wrapper.value);
        // Setting the system property flips the type to thick; the finally block clears it so
        // other tests see the default again.
        System.setProperty("vision.prefersThick", "true");
        try {
            assertEquals(vision.ModelType.TYPE_THICK, ((StateHolder) adapter.createDefaults().values[0]).type);
        } finally {
            System.clearProperty("vision.prefersThick");
        }
    }

    @Test
    public void contextBundle() {
        // An M_2 source makes get() build a ContextBundle around its Context, with both options
        // set to 20.
        runtime.ContextBundle bundle = (runtime.ContextBundle) new SessionAdapter(new androidx.camera.core.impl.M_2(context)).get();
        assertSame(context, bundle.context);
        assertEquals(20, bundle.primary.value);
        assertEquals(20, bundle.secondary.value);
    }

    @Test
    public void cipherLookup() throws Exception {
        SessionAdapter adapter = new SessionAdapter(new crypto.CipherFactory());
        assertEquals("AES/CBC/PKCS5Padding", ((Cipher) adapter.getCipher("AES/CBC/PKCS5Padding")).getAlgorithm());
        assertEquals("AES/GCM/NoPadding", ((Cipher) adapter.getCipher("AES/GCM/NoPadding")).getAlgorithm());
        // An unknown transformation must reach the caller as NoSuchAlgorithmException.
        assertThrows(NoSuchAlgorithmException.class, () -> adapter.getCipher("NoSuchCipher"));
    }

    /**
     * Adds each given transport through the Robolectric shadow; called with no arguments, it
     * returns capabilities with no transports.
     */
    private static NetworkCapabilities transports(int... types) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int type : types) {
            shadowOf(capabilities).addTransportType(type);
        }
        return capabilities;
    }

    @Test
    public void checkRepliesTheActiveNetworkTypes() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only Wi-Fi is set on the active network, so check must reply with just wifi, and listen
        // must be answered as unsupported.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), transports(NetworkCapabilities.TRANSPORT_WIFI));
        SessionAdapter adapter = new SessionAdapter(new f(manager));
        channel.ReplySink check = new channel.ReplySink();
        adapter.onMethodCall(new calls.CallRequest("check"), check);
        assertEquals(Arrays.asList("wifi"), check.reply);
        channel.ReplySink listen = new channel.ReplySink();
        adapter.onMethodCall(new calls.CallRequest("listen"), listen);
        assertTrue(listen.unsupported);
    }

    @Test
    public void networkTypeNames() {
        // VPN is added before Wi-Fi, yet wifi comes first because names follow f's table order.
        // Empty and null capabilities both give none.
        assertEquals(Arrays.asList("wifi", "vpn"), f.c(transports(NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_WIFI)));
        assertEquals(Arrays.asList("none"), f.c(transports()));
        assertEquals(Arrays.asList("none"), f.c(null));
    }

    @Test
    public void errorFinishesEarlierEntriesAndUnregisters() {
        StateHolder holder = new StateHolder();
        // All four entries register in construction order. consume must leave e[2] unfinished.
        // handleError must finish e[2] and every entry registered before it, leave e[3] alone, and
        // remove only e[2] from the holder.
        CaptureEntry[] e = {new CaptureEntry(holder), new CaptureEntry(holder), new CaptureEntry(holder), new CaptureEntry(holder)};
        new SessionAdapter(e[2]).consume(null);
        assertFalse(e[2].finished);
        new SessionAdapter(e[2]).handleError(new IllegalStateException());
        assertTrue(e[0].finished && e[1].finished && e[2].finished);
        assertFalse(e[3].finished);
        assertEquals(Arrays.asList(e[0], e[1], e[3]), holder.entries());
    }

    @Test
    public void listBounds() {
        FrameLayout group = new FrameLayout(context);
        group.setPadding(0, 5, 0, 7);
        View child = new View(context);
        group.addView(child);
        layout.ListLayoutParams params = new layout.ListLayoutParams(10, 10);
        params.setMargins(0, 2, 0, 3);
        params.insets.set(0, 1, 0, 4);
        child.setLayoutParams(params);
        child.layout(0, 20, 10, 30);
        layout.ListLayout list = new layout.ListLayout(group);
        list.extent = 100;
        SessionAdapter adapter = new SessionAdapter(list);
        // The child spans 20 to 30. 17 is 20 minus inset 1 minus margin 2, and 37 is 30 plus inset
        // 4 plus margin 3.
        assertEquals(17, adapter.getDecoratedTop(child));
        assertEquals(37, adapter.getDecoratedBottom(child));
        // 93 matches extent 100 minus bottom padding 7, and the scroll offset 5 matches the top
        // padding.
        assertEquals(93, adapter.getRemainingSpace());
        assertEquals(5, adapter.getScrollOffset());
        assertSame(child, adapter.getChildAt(0));
    }

    /**
     * Checks that execute only posts the command: nothing runs until the main looper is idled, and
     * it then runs on the handler's looper.
     */
    private void assertRunsOnTheHandler(Executor executor) {
        Looper[] ranOn = new Looper[1];
        executor.execute(() -> ranOn[0] = Looper.myLooper());
        assertNull(ranOn[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(handler.getLooper(), ranOn[0]);
    }

    @Test
    public void cameraWrappersFollowTheApiLevel() throws Exception {
        Object[] opened = new Object[1];
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Opens a shadow camera and then a session, idling the looper after each call so the state
        // callbacks deliver the objects.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        manager.openCamera("0", new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                opened[0] = camera;
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
            }

            @Override
            public void onError(CameraDevice camera, int error) {
            }
        }, handler);
        shadowOf(Looper.getMainLooper()).idle();
        CameraDevice device = (CameraDevice) opened[0];
        device.createCaptureSession(Collections.emptyList(), new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                opened[0] = session;
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
            }
        }, handler);
        shadowOf(Looper.getMainLooper()).idle();
        CameraCaptureSession session = (CameraCaptureSession) opened[0];
        // At the default SDK level the adapter must return the base wrappers, checked by exact
        // class rather than instanceof.
        devices.DeviceWrapper deviceWrapper = (devices.DeviceWrapper) new SessionAdapter(device, handler).F();
        assertEquals(devices.DeviceWrapper.class, deviceWrapper.getClass());
        assertSame(device, deviceWrapper.device);
        devices.SessionWrapper sessionWrapper = (devices.SessionWrapper) new SessionAdapter(session, handler).F();
        assertEquals(devices.SessionWrapper.class, sessionWrapper.getClass());
        assertSame(session, sessionWrapper.session);
        // At SDK level 27 the legacy subclasses are expected, and their executors must post to the
        // given handler.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        devices.LegacyDeviceWrapper legacyDevice = (devices.LegacyDeviceWrapper) new SessionAdapter(device, handler).F();
        assertSame(device, legacyDevice.device);
        assertRunsOnTheHandler(legacyDevice.executor);
        compat.LegacySessionWrapper legacySession = (compat.LegacySessionWrapper) new SessionAdapter(session, handler).F();
        assertSame(session, legacySession.session);
        assertRunsOnTheHandler(legacySession.executor);
    }
}
