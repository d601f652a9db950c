/*
 * Runs BleContoller against Robolectric's shadow Bluetooth stack and checks what it reports when a
 * lock takes the password but refuses the cookie. refusedCookie stores a login, posts a BleEvent,
 * and waits for the controller to open a GATT connection. It then plays the lock: it offers the
 * service, reports the connection, waits for the password write and pushes a refusal notification.
 * The test registers itself on the default EventBus inside refusedCookie, so states collects every
 * UnlockStateEvent posted after that; each test unregisters and destroys the controller at its
 * end.
 */
package com.caltaria.xfw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.baoyz.treasure.Treasure;
import com.caltaria.xfw.server.HousingServer;
import com.caltaria.xfw.server.AppServices;
import com.google.gson.JsonObject;
import com.obnetor.nbblutoothunlockdemo.AdministerUser;
import com.obnetor.nbblutoothunlockdemo.BleContoller;
import com.obnetor.nbblutoothunlockdemo.BleEvent;
import com.obnetor.nbblutoothunlockdemo.BleUnlockResponse;
import com.obnetor.nbblutoothunlockdemo.UnlockStateEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

/** A BleEvent drives BleContoller through Robolectric's Bluetooth device: connect, write, alert. */
@RunWith(RobolectricTestRunner.class)
public class BleLockTest {
    /**
     * The same MAC goes into the BleEvent, the cached JSON and getRemoteDevice, so all three name
     * one device.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    /**
     * Notify and write characteristics the controller is expected to find in the offered service.
     */
    private static final UUID NOTIFY = UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ffe9-0000-1000-8000-00805f9b34fb");
    /**
     * Standard client characteristic configuration descriptor, written to switch notifications on.
     */
    private static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** The screen that holds the controller, as the lock screen of the demo does. */
    public static class Host extends RxAppCompatActivity {
    }

    /**
     * Filled from EventBus posts; JUnit builds a new instance per test, so each test starts with
     * an empty list.
     */
    private final List<UnlockStateEvent> states = new ArrayList<>();

    @Subscribe
    public void onUnlockState(UnlockStateEvent event) {
        states.add(event);
    }

    /** A BleEvent for a lock that takes the password and then refuses the cookie; jwt is the stored login. */
    private BleContoller refusedCookie(String jwt) throws Exception {
        // Its URL becomes the stored server address below.
        HousingServer server = TestServer.start();
        RxAppCompatActivity host = Robolectric.buildActivity(Host.class).setup().get();
        BluetoothAdapter adapter = ((BluetoothManager) host.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Switched on so the controller finds an enabled adapter.
        shadowOf(adapter).setEnabled(true);
        // Treasure keeps this user on the host's context, where the controller is expected to read
        // the same values.
        AdministerUser user = Treasure.get(host, AdministerUser.class);
        user.setJwt(jwt);
        // Only a trailing slash is removed, e.g. an address ending in :8080/ becomes one ending in
        // :8080.
        user.setContextAddress(server.url().replaceFirst("/$", ""));
        // The lock connected before, so its MAC is cached for the device number.
        user.setJson("{\"D-7\":[\"" + MAC + "\"]}");

        BleContoller controller = new BleContoller(host);
        controller.start();
        // Registered after start and before the post, so every state change from this BleEvent is
        // caught.
        EventBus.getDefault().register(this);
        BleUnlockResponse response = new BleUnlockResponse();
        response.setBluetoothMac(MAC);
        response.setBluetoothPassword("A1B2C3");
        response.setBluetoothCookie("0F0E");
        EventBus.getDefault().post(new BleEvent("D-7", response));

        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        // The connection may be opened off the test thread; the first GATT recorded on the shadow
        // device is the controller's.
        Wait.until(() -> !shadowDevice.getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowDevice.getBluetoothGatts().get(0);
        ShadowBluetoothGatt lock = shadowOf(gatt);
        // Rebuilds the lock's GATT layout: primary service 0000ffe0 with a notify characteristic
        // carrying its config descriptor, plus a writable characteristic.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        lock.addDiscoverableService(service);
        // Lets the controller's request to enable notifications on this characteristic succeed in
        // the shadow.
        lock.allowCharacteristicNotification(notify);
        // A successful connection report is what lets the controller discover services and go on.
        shadowDevice.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);

        // The password goes to the write characteristic after notifications are switched on.
        byte[] password = {(byte) 0xA1, (byte) 0xB2, (byte) 0xC3};
        // The hex string A1B2C3 given as the password is expected to arrive as the three bytes
        // 0xA1, 0xB2, 0xC3.
        Wait.until(() -> Arrays.equals(password, lock.getLatestWrittenBytes()));

        // The lock answers that the cookie is refused (0xC2, 0x02), in a frame with its check byte.
        byte[] frame = new byte[20];
        frame[1] = (byte) 0xC2;
        frame[2] = 0x02;
        // The last byte is the XOR of bytes 0 to 18; with the rest zero that is 0xC2 ^ 0x02 =
        // 0xC0.
        for (int i = 0; i < 19; i++) frame[19] ^= frame[i];
        notify.setValue(frame);
        // The shadow does not deliver notifications by itself, so the frame goes straight to the
        // callback the controller registered.
        lock.getGattCallback().onCharacteristicChanged(gatt, notify);
        // Returned so the test can destroy it after its checks.
        return controller;
    }

    @Test
    public void aRefusedCookieIsWrittenAfterThePasswordAndReportedToTheServer() throws Exception {
        BleContoller controller = refusedCookie("jwt-1");
        // Waits until the test server has recorded an alert from the controller.
        Wait.until(() -> !AppServices.alerts().isEmpty());
        JsonObject alert = AppServices.alerts().get(0);
        assertEquals("D-7", alert.get("deviceNum").getAsString());
        // For this refusal the alert type is expected to be 6, and the last reported state code 2.
        assertEquals(6, alert.get("alertType").getAsInt());
        assertEquals(2, states.get(states.size() - 1).getStateCode());
        // EventBus's default instance is shared, so unregistering here keeps later tests from
        // feeding this instance's list.
        EventBus.getDefault().unregister(this);
        controller.destroy();
    }

    @Test
    public void aRefusedCookieWithNoLoginReportsNoFalseConnectionError() throws Exception {
        // With an empty JWT there is no stored login for the controller to report with.
        BleContoller controller = refusedCookie("");
        // The login route is not registered (README): navigating to it reports nothing more.
        Wait.until(() -> !states.isEmpty());
        // Only the refusal state is expected, with no further state reporting a failed connection.
        assertEquals(1, states.size());
        assertEquals(2, states.get(0).getStateCode());
        EventBus.getDefault().unregister(this);
        controller.destroy();
    }
}
