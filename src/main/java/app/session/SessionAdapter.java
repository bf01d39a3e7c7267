/*
 * Adapts one wrapped object to many unrelated callback and data interfaces, so a single class can
 * be handed to camera, scanning, layout, menu, method-call and crypto code. Each constructor
 * stores exactly one object in target, and each interface method casts target to the type that
 * method expects. An instance therefore works only for the methods that match the object it was
 * built around; any other method fails with a ClassCastException. The scan getters copy fields of
 * a ScanData target into new value objects and return null when a field is absent, while the
 * layout, menu and capture methods read or change state owned by the target.
 */
package app.session;

import options.PrimaryOption;

import vision.HoverTask;
import vision.OptionsFactory;
import vision.ModelType;
import vision.ModelInfo;
import vision.EntryData;
import vision.TextData;
import vision.CookieData;
import vision.RequestData;
import vision.SpecData;
import vision.CommandData;
import vision.LocationData;
import vision.NameData;
import vision.PreviewData;
import vision.SizeData;
import vision.UrlData;
import vision.SourceData;
import vision.ModelOptions;
import vision.ScanData;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.core.impl.A_2;
import androidx.camera.core.impl.M_2;
import androidx.camera.core.impl.U_2;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import javax.crypto.NoSuchPaddingException;

import widget.HoverListener;
import widget.DataRecord;

import capture.CaptureEntry;

public class SessionAdapter implements HoverListener, MenuCallback, OptionsFactory, scan.ScanSource, inject.ObjectProvider, crypto.CipherLookup, calls.CallHandler, futures.CompletionCallback, layout.BoundsCallback, U_2 {
    /**
     * Assigned once by every constructor; its runtime type decides which of the interface methods
     * can be called on this instance.
     */
    public final Object target;

    public SessionAdapter(Object target) {
        this.target = target;
    }

    /**
     * Kind 12 stores a SparseIntArray and kind 14 stores the result of a registry lookup. Every
     * other kind stores an empty ArrayList, which is the only form that snapshot() accepts.
     */
    public SessionAdapter(int kind) {
        switch (kind) {
            case 12:
                this.target = new SparseIntArray();
                return;
            case 14:
                this.target = registry.TypeRegistry.instance.lookup(registry.RegisteredType.class);
                return;
            default:
                this.target = new ArrayList();
                new HashMap();
                new HashMap();
                return;
        }
    }

    /**
     * On API 28 and later the device is wrapped without an executor, and a null device throws
     * here. Earlier versions wrap the device with an executor built from the handler, so the
     * wrapper's work is routed through that handler.
     */
    public SessionAdapter(CameraDevice cameraDevice, Handler handler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Objects.requireNonNull(cameraDevice);
            this.target = new devices.DeviceWrapper(cameraDevice, null);
        } else {
            this.target = new devices.LegacyDeviceWrapper(cameraDevice, new executor.HandlerExecutor(handler));
        }
    }

    /**
     * Chooses the wrapper by API level in the same way as the camera-device constructor, with the
     * handler used only below API 28.
     */
    public SessionAdapter(CameraCaptureSession cameraCaptureSession, Handler handler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.target = new devices.SessionWrapper(cameraCaptureSession, null);
        } else {
            this.target = new compat.LegacySessionWrapper(cameraCaptureSession, new executor.HandlerExecutor(handler));
        }
    }

    @Override
    public void consume(Object value) {
        // A non-null reference can never be cast to Void, so any value other than null throws
        // ClassCastException here.
        Void result = (Void) value;
    }

    /**
     * Counts the full lines of maxLineLength in a run of length characters; the counter resets
     * each time it reaches the maximum. With length 10 and maximum 4, it counts lines at
     * characters 4 and 8 and leaves 2 over, so it returns 2, because 2 + 1 is not greater than 4.
     */
    public static int countLines(int length, int maxLineLength) {
        int lineCount = 0;
        int currentLineLength = 0;
        for (int i = 0; i < length; i++) {
            currentLineLength++;
            if (currentLineLength == maxLineLength) {
                lineCount++;
                currentLineLength = 0;
            } else if (currentLineLength > maxLineLength) {
                lineCount++;
                currentLineLength = 1;
            }
        }
        return currentLineLength + 1 > maxLineLength ? lineCount + 1 : lineCount;
    }

    @Override
    public String getName() {
        return ((ScanData) this.target).name;
    }

    @Override
    public Point[] getPoints() {
        return ((ScanData) this.target).points;
    }

    @Override
    public byte[] getData() {
        return ((ScanData) this.target).data;
    }

    @Override
    public int getFlags() {
        return ((ScanData) this.target).flags;
    }

    /**
     * Builds the smallest axis-aligned box that covers all corner points. For (2,5), (7,1) and
     * (4,9) it returns Rect(2, 1, 7, 9). A null array gives null, but an empty array gives a rect
     * with left Integer.MAX_VALUE and right Integer.MIN_VALUE.
     */
    @Override
    public Rect getBounds() {
        Point[] points = ((ScanData) this.target).points;
        if (points != null) {
            int minX = Integer.MAX_VALUE;
            int maxX = Integer.MIN_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxY = Integer.MIN_VALUE;
            for (int i = 0; i < points.length; i++) {
                Point point = points[i];
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
            }
            return new Rect(minX, minY, maxX, maxY);
        }
        return null;
    }

    @Override
    public int getCode() {
        return ((ScanData) this.target).code;
    }

    @Override
    public model.PreviewValue getPreview() {
        // Each nested-field getter from here down follows one pattern: it returns null when the
        // field is absent, and otherwise copies the field's values into a new value object on
        // every call.
        PreviewData preview = ((ScanData) this.target).preview;
        if (preview != null) {
            return new model.PreviewValue(preview.value, preview.type);
        }
        return null;
    }

    @Override
    public compat.PairValue getSizeInfo() {
        SizeData size = ((ScanData) this.target).sizeInfo;
        if (size != null) {
            return new compat.PairValue(17, size.first, size.second);
        }
        return null;
    }

    @Override
    public model.CommandValue getCommand() {
        CommandData command = ((ScanData) this.target).command;
        if (command == null) {
            return null;
        }
        return new model.CommandValue(command.type, command.first, command.second, command.third);
    }

    @Override
    public results.ResultValue getSourceInfo() {
        SourceData source = ((ScanData) this.target).sourceInfo;
        if (source != null) {
            return new results.ResultValue(source.type, source.first, source.second);
        }
        return null;
    }

    @Override
    public model.LocationValue getLocationInfo() {
        LocationData location = ((ScanData) this.target).locationInfo;
        if (location != null) {
            return new model.LocationValue(location.first, location.second);
        }
        return null;
    }

    @Override
    public links.LinkValue getUrl() {
        UrlData url = ((ScanData) this.target).url;
        if (url != null) {
            return new links.LinkValue(1, url.first, url.second);
        }
        return null;
    }

    @Override
    public model.SpecValue getSpec() {
        SpecData spec = ((ScanData) this.target).spec;
        if (spec != null) {
            return new model.SpecValue(spec.first, spec.second, spec.third, spec.fourth, spec.fifth, spec.sixth, spec.seventh, spec.eighth, spec.ninth, spec.tenth, spec.eleventh, spec.twelfth, spec.thirteenth, spec.fourteenth);
        }
        return null;
    }

    @Override
    public String getMimeType() {
        return ((ScanData) this.target).mimeType;
    }

    /**
     * Converts the request block into a record and skips null elements inside each array. A
     * missing previews, commands or entries array becomes an empty ArrayList.
     */
    @Override
    public DataRecord getRequestInfo() {
        DataRecord nameRecord;
        RequestData requestData = ((ScanData) this.target).requestInfo;
        if (requestData != null) {
            NameData nameData = requestData.name;
            if (nameData == null) {
                nameRecord = null;
            } else {
                // Only a present name block is converted; a missing one is passed on as a null
                // first argument.
                nameRecord = new DataRecord(nameData.first, nameData.second, nameData.third, nameData.fourth, nameData.fifth, nameData.sixth, nameData.seventh);
            }
            ArrayList previews = new ArrayList();
            PreviewData[] previewArray = requestData.previews;
            if (previewArray != null) {
                for (int i = 0; i < previewArray.length; i++) {
                    PreviewData preview = previewArray[i];
                    if (preview != null) {
                        previews.add(new model.PreviewValue(preview.value, preview.type));
                    }
                }
            }
            ArrayList commands = new ArrayList();
            CommandData[] commandArray = requestData.commands;
            if (commandArray != null) {
                for (int i = 0; i < commandArray.length; i++) {
                    CommandData command = commandArray[i];
                    if (command != null) {
                        commands.add(new model.CommandValue(command.type, command.first, command.second, command.third));
                    }
                }
            }
            String[] valueArray = requestData.values;
            // Arrays.asList gives a fixed-size list backed by the source array, so unlike the
            // other lists, values can't be added to or removed from.
            List values = valueArray != null ? Arrays.asList(valueArray) : new ArrayList();
            ArrayList entries = new ArrayList();
            EntryData[] entryArray = requestData.entries;
            if (entryArray != null) {
                for (int i = 0; i < entryArray.length; i++) {
                    EntryData entry = entryArray[i];
                    if (entry != null) {
                        entries.add(new model.EntryValue(entry.type, entry.values));
                    }
                }
            }
            return new DataRecord(nameRecord, requestData.first, requestData.second, previews, commands, values, entries);
        }
        return null;
    }

    @Override
    public DataRecord getCookies() {
        text.TextValue firstValue;
        text.TextValue secondValue;
        // Both text parts are optional and are wrapped with the same constant when present. The
        // five plain cookie fields are passed through as they are.
        CookieData cookieData = ((ScanData) this.target).cookies;
        if (cookieData != null) {
            TextData firstText = cookieData.firstText;
            if (firstText == null) {
                firstValue = null;
            } else {
                firstValue = new text.TextValue(firstText.text, 3);
            }
            TextData secondText = cookieData.secondText;
            if (secondText == null) {
                secondValue = null;
            } else {
                secondValue = new text.TextValue(secondText.text, 3);
            }
            return new DataRecord(cookieData.first, cookieData.second, cookieData.third, cookieData.fourth, cookieData.fifth, firstValue, secondValue);
        }
        return null;
    }

    @Override
    public Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Hands the transformation string to the factory with a null second argument, and lets its
        // checked exceptions propagate to the caller.
        return ((crypto.CipherFactory) this.target).create(transformation, null);
    }

    public List snapshot() {
        // The emptiness check runs before the lock is taken. The copy itself is made while holding
        // the list's monitor, so writers that synchronize on the same list can't change it
        // mid-copy.
        if (((ArrayList) this.target).isEmpty()) {
            // An empty target yields the shared immutable empty list; otherwise the caller gets a
            // new, mutable copy.
            return Collections.emptyList();
        }
        ArrayList items = (ArrayList) this.target;
        synchronized (items) {
            return new ArrayList(items);
        }
    }

    @Override
    public int getDecoratedBottom(View view) {
        layout.ListLayoutParams params = (layout.ListLayoutParams) view.getLayoutParams();
        // Extends the view's bottom by its inset and margin. A bottom of 300 with an inset of 8
        // and a margin of 4 gives 312.
        return view.getBottom() + params.insets.bottom + params.bottomMargin;
    }

    @Override
    public int getDecoratedTop(View view) {
        layout.ListLayoutParams params = (layout.ListLayoutParams) view.getLayoutParams();
        // Mirrors the bottom calculation by subtracting. A top of 100 with an inset of 8 and a
        // margin of 4 gives 88.
        return view.getTop() - params.insets.top - params.topMargin;
    }

    @Override
    public void onMethodCall(calls.CallRequest call, calls.CallResult result) {
        // Only the "check" method is served; every other method name gets an unsupported reply.
        if ("check".equals(call.method)) {
            ConnectivityManager connectivityManager = ((io.flutter.plugins.imagepicker.f) this.target).N;
            Network activeNetwork = connectivityManager.getActiveNetwork();
            // Queries the capabilities of the currently active network through the connectivity
            // manager held by the target, converts them to a list and sends that list as the
            // reply.
            ArrayList capabilities = io.flutter.plugins.imagepicker.f.c(connectivityManager.getNetworkCapabilities(activeNetwork));
            ((channel.ReplySink) result).reply(capabilities);
            return;
        }
        ((channel.ReplySink) result).replyUnsupported();
    }

    @Override
    public boolean dispatchKey(NestedMenu menu) {
        // A null menu or no registered callback is reported as not handled.
        if (menu != null) {
            widget.MenuController controller = (widget.MenuController) this.target;
            // The controller's callback is read on every call, so replacing it affects the next
            // key dispatch at once.
            MenuCallback callback = controller.callback;
            if (callback != null) {
                return callback.dispatchKey(menu);
            }
            return false;
        }
        return false;
    }

    @Override
    public Object get() {
        Context context = ((M_2) this.target).O;
        // Builds a new bundle on each call from the context held by the target and two freshly
        // created options.
        return new runtime.ContextBundle(context, new PrimaryOption(20), new settings.SecondaryOption(20));
    }

    @Override
    public A_2 F() {
        // Returns the wrapped object itself, so the target must already be of the returned type.
        return (A_2) this.target;
    }

    @Override
    public View getChildAt(int i) {
        return ((layout.ListLayout) this.target).childAt(i);
    }

    @Override
    public int getRemainingSpace() {
        layout.ListLayout listLayout = (layout.ListLayout) this.target;
        // Space left after the last laid-out child. An extent of 1000 with an end offset of 760
        // gives 240.
        return listLayout.extent - listLayout.endOffset();
    }

    @Override
    public int getScrollOffset() {
        return ((layout.ListLayout) this.target).startOffset();
    }

    @Override
    public void cancelScheduled(MenuModel callback, MenuEntry request) {
        ((PopupMenuGroup) this.target).handler.removeCallbacksAndMessages(callback);
    }

    @Override
    public void scheduleDelayed(MenuModel callback, MenuEntry request) {
        PopupMenuGroup popup = (PopupMenuGroup) this.target;
        // A null token clears every pending callback and message on the handler, so only the
        // newest hover request survives.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList shownMenus = popup.shownMenus;
        int size = shownMenus.size();
        int callbackIndex = -1;
        int i = 0;
        while (i < size) {
            // Matches by identity, not by equals, to find where the hovered menu sits among the
            // shown menus.
            if (callback == ((ShownMenu) shownMenus.get(i)).menu) {
                callbackIndex = i;
                break;
            }
            i++;
        }
        if (callbackIndex == -1) {
            // If the callback isn't shown, nothing new is posted, but the earlier pending work has
            // already been cleared.
            return;
        }
        int nextIndex = callbackIndex + 1;
        // The task gets the menu shown after the hovered one. For shown menus [A, B, C], hovering
        // B passes C, while hovering C passes null.
        ShownMenu next = nextIndex < shownMenus.size() ? (ShownMenu) shownMenus.get(nextIndex) : null;
        // The task runs 200 ms later on the uptime clock and is tagged with the callback, so
        // cancelScheduled can withdraw it.
        popup.handler.postAtTime(new HoverTask(this, next, request, callback), callback, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void handleError(Throwable error) {
        // The throwable itself is not inspected; any failure finishes this entry first.
        CaptureEntry entry = (CaptureEntry) this.target;
        entry.finish();
        state.StateHolder holder = entry.registry;
        // Then finishes every entry that comes before this one in the holder's order and stops on
        // reaching it. For [e1, e2, e3] with e2 failing, e2 and e1 are finished and e3 is left
        // running.
        for (CaptureEntry other : holder.entries()) {
            if (other == entry) {
                break;
            }
            other.finish();
        }
        // The failed entry is removed from the payload set under the holder's lock, so concurrent
        // changes to that set that take the same lock don't interleave with it.
        synchronized (holder.lock) {
            ((LinkedHashSet) holder.payload).remove(entry);
        }
    }

    @Override
    public results.ResultValue createDefaults() {
        state.StateHolder holder = new state.StateHolder();
        holder.type = ModelType.TYPE_THIN;
        // The thin type is the default, and the thick type replaces it only when the platform
        // check prefers it.
        if (platform.Features.prefersThick()) {
            holder.type = ModelType.TYPE_THICK;
        }
        wrappers.ValueWrapper wrapper = new wrappers.ValueWrapper(25);
        // The wrapped model info becomes the value inside the options stored as the holder's
        // payload; the result pairs that holder with code 0.
        wrapper.value = (ModelInfo) this.target;
        holder.payload = new ModelOptions(wrapper);
        return new results.ResultValue(holder, 0);
    }

    @Override
    public void setMenuVisibility(MenuModel menu, boolean menuVisible) {
        // A nested menu first closes its whole menu tree from the root, passing false to close.
        // The visibility change is then forwarded whether or not the menu was nested.
        if (menu instanceof NestedMenu) {
            ((NestedMenu) menu).parent.root().close(false);
        }
        MenuCallback callback = ((widget.MenuController) this.target).callback;
        // Without a registered callback the change is dropped silently after any closing step.
        if (callback != null) {
            callback.setMenuVisibility(menu, menuVisible);
        }
    }
}
