/*
 * Drives one Bluetooth LE unlock session for a lock device, started and steered by EventBus events
 * and reported back through UnlockStateEvent and BleUnlockUpdateUIEvent posts. A BleEvent either
 * connects straight to a MAC cached per device number or validates the MAC from the response and
 * scans for it; a match on the scan starts a connection through RxAndroidBle. Once connected, the
 * code subscribes to one characteristic, writes the password bytes to another and reacts to the
 * decoded reply by reporting success, writing a cookie command, or raising a server alert. A
 * 30-second timer runs alongside and reports a timeout unless a final result cancels it first. The
 * BLE streams are RxJava 1 subscriptions held in fields, while every delay is an RxJava 2 timer
 * bound to the activity's DESTROY event and observed on the main thread.
 */
package com.obnetor.nbblutoothunlockdemo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.baoyz.treasure.Treasure;
import com.caltaria.xfw.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.polidea.rxandroidble.NotificationSetupMode;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implements the ViewModel lifecycle: start registers with EventBus, destroy tears everything
 * down, and stop does nothing. All session state lives in the fields below and is shared by the
 * event handlers, the scan callback and the Rx callbacks.
 */
public class BleContoller implements ViewModel {

    private RxAppCompatActivity mActivity;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Target address in colon form, compared with BluetoothDevice.getAddress() in the scan
     * callback and reused by the reconnect path; it is null when no session is active.
     */
    private String mBluetoothMac;
    private RxBleDevice bleDevice;
    private Subscription connectSubscription;
    private BleUnlockResponse mBleUnlockResponse;
    /**
     * Device number from the last BleEvent; it is the key in the stored MAC map and is also sent
     * in the cookie-failure alert.
     */
    private String deviceNum;
    private Subscription mNotificationSubscription;
    private Subscription mWriteSubscription;
    /**
     * First fragment of a notification that arrived shorter than 20 bytes, kept until the next
     * fragment either completes a 20-byte frame or is rejected.
     */
    private byte[] defectBytes;

    /**
     * Lets only the first matching scan result start a connection; it is cleared in the scan
     * callback and set back to true by state code 4 and by destroy.
     */
    private boolean firstChangeBleScan = true;
    /**
     * Handle of the pending 30-second timeout, kept so success, failure or a restart can cancel it
     * before it fires.
     */
    private Disposable mCountUnlockTimeDisposable;
    /**
     * Handle of the staged teardown interval started by state code 2.
     */
    private Disposable mdelayClearDisposable;
    private RxBleConnection mConnection;

    public BleContoller(RxAppCompatActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Registration is guarded because greenrobot EventBus throws if the same subscriber is
     * registered twice.
     */
    @Override
    public void start() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void stop() {

    }

    /**
     * Stops the scan and unsubscribes all three BLE subscriptions before the fields are nulled;
     * once the references are nulled those streams could no longer be unsubscribed.
     */
    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
        clearConnectionSubscription();
        clearNotificationSubscription();
        clearWriteSubscription();

        connectSubscription = null;
        mNotificationSubscription = null;
        mWriteSubscription = null;
        bleDevice = null;
        mBluetoothMac = null;
        mBleUnlockResponse = null;
        firstChangeBleScan = true;
        mCountUnlockTimeDisposable = null;
        mdelayClearDisposable = null;
        mConnection = null;
    }

    /**
     * Starts a session. The AdministerUser JSON maps each device number to a list of MACs, and the
     * first entry is the address saved by an earlier successful connection. If one is cached,
     * scanning is skipped and the connection starts at once. If the JSON is empty, does not parse
     * to a map, or has no entry for this device, the MAC from the response is validated and
     * scanned for instead.
     */
    @Subscribe
    public void onBleEvent(BleEvent bleEvent) {
        mBleUnlockResponse = bleEvent.getBleUnlockResponse();
        deviceNum = bleEvent.getDeviceNum();
        if (mBleUnlockResponse != null) {
            AdministerUser administerUser = Treasure.get(mActivity, AdministerUser.class);
            String json = administerUser.getJson();
            if (!TextUtils.isEmpty(json)) {
                // Parses the stored string as a HashMap from device number to a list of MAC
                // strings; a JSON null yields a null map, which the else branch below sends to the
                // scan path.
                Map<String, List<String>> stringListMap = new Gson().fromJson(json, new TypeToken<HashMap<String, List<String>>>() {
                }.getType());
                if (stringListMap != null) {
                    List<String> bluetoothMac = stringListMap.get(deviceNum);
                    if (bluetoothMac != null && bluetoothMac.size() > 0) {
                        BleUnlockUpdateUIEvent bleUnlockUpdateUIEvent = new BleUnlockUpdateUIEvent();
                        bleUnlockUpdateUIEvent.setCode(2);
                        EventBus.getDefault().post(bleUnlockUpdateUIEvent);
                        actBleBlueToothConnect(bluetoothMac.get(0));
                        mBluetoothMac = bluetoothMac.get(0);
                        // Cancels any earlier timeout so only one 30-second countdown is pending
                        // for this session.
                        if (mCountUnlockTimeDisposable != null) {
                            mCountUnlockTimeDisposable.dispose();
                            mCountUnlockTimeDisposable = null;
                        }
                        Logger.i("countScanTime", " countUnlockTime  onBleEvent repeat");
                        countUnlockTime();//计时30s未完成蓝牙开锁，提示开锁超时
                    } else {
                        if (mBleUnlockResponse != null) {
                            actionScanBle(mBleUnlockResponse.getBluetoothMac());
                        }

                    }
                } else {
                    if (mBleUnlockResponse != null) {
                        actionScanBle(mBleUnlockResponse.getBluetoothMac());
                    }

                }
            } else {
                if (mBleUnlockResponse != null) {
                    actionScanBle(mBleUnlockResponse.getBluetoothMac());
                }

            }
        }
    }


    /**
     * Control messages from elsewhere in the app. Code 2 tears the connection down in stages, code
     * 3 reconnects to the last address after a short delay, and code 4 resets the session fields.
     * Every other code is ignored.
     */
    @Subscribe
    public void onNoticeBleControllerUpdateEvent(NoticeBleControllerUpdateEvent noticeBleControllerUpdateEvent) {
        switch (noticeBleControllerUpdateEvent.getStateCode()) {
            case 2:
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                }
                // Cancels a teardown that is still running, so two staged sequences never overlap.
                if (mdelayClearDisposable != null) {
                    mdelayClearDisposable.dispose();
                    mdelayClearDisposable = null;
                }
                // Ticks every millisecond from zero, and each step fires on a given tick. Tick 0
                // (at once) unsubscribes the write, tick 9 (about 9 ms) the notification, tick 299
                // (about 299 ms) the connection, and tick 499 (about half a second) disposes this
                // interval itself. The work is spread out so each layer is released before the one
                // under it.
                Observable.interval(0, 1, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mActivity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                // Stored here rather than from the subscribe call, because this
                                // Observer-style subscribe returns nothing.
                                mdelayClearDisposable = d;
                                Logger.i("cleartimer", " onSubscribe " + d.isDisposed());
                            }

                            @Override
                            public void onNext(@NonNull Long aLong) {
                                Logger.i("cleartimer", " onNext " + aLong);
                                Logger.i("cleartimer", " onNext " + aLong);
                                if (aLong == 0) {
                                    clearWriteSubscription();

                                } else if (aLong == 9) {
                                    clearNotificationSubscription();

                                } else if (aLong == 299) {
                                    clearConnectionSubscription();

                                } else if (aLong == 499) {
                                    if (mdelayClearDisposable != null) {
                                        mdelayClearDisposable.dispose();
                                        mdelayClearDisposable = null;
                                    }

                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                Logger.i("cleartimer", " onError " + e.getMessage());
                                // Both terminal callbacks drop the connection reference and the
                                // teardown handle; disposing at tick 499 calls neither of them.
                                mdelayClearDisposable = null;
                                mConnection = null;
                            }

                            @Override
                            public void onComplete() {
                                Logger.i("cleartimer", " onComplete ");
                                mdelayClearDisposable = null;
                                mConnection = null;
                            }
                        });
                break;
            case 3:
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                }

                // Reconnects only if an address is known; the 610 ms wait gives the scan stop time
                // to take effect before a new connection begins.
                if (!TextUtils.isEmpty(mBluetoothMac)) {
                    Observable.timer(610, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(mActivity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    Logger.i("reConnecttimer", " onSubscribe " + d.isDisposed());
                                }

                                @Override
                                public void onNext(@NonNull Long aLong) {
                                    Logger.i("reConnecttimer", " onNext " + aLong);
                                    BleUnlockUpdateUIEvent bleUnlockUpdateUIEvent = new BleUnlockUpdateUIEvent();
                                    bleUnlockUpdateUIEvent.setCode(7);
                                    EventBus.getDefault().post(bleUnlockUpdateUIEvent);
                                    // Reuses the stored colon-form address, which
                                    // actBleBlueToothConnect passes to RxAndroidBle unchanged.
                                    actBleBlueToothConnect(mBluetoothMac);
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    Logger.i("reConnecttimer", " onError " + e.getMessage());
                                }

                                @Override
                                public void onComplete() {
                                    Logger.i("reConnecttimer", " onComplete ");
                                }
                            });
                }
                break;
            case 4:
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                }
                // Clears the target, fragment buffer, response and device number, and re-arms the
                // first-match flag so the next BleEvent starts from scratch.
                mBluetoothMac = null;
                firstChangeBleScan = true;
                defectBytes = null;
                mBleUnlockResponse = null;
                deviceNum = null;
                break;
            default:
                break;
        }
    }

    /**
     * Turns a bare 12-character hex MAC into colon form and starts the scan. For example
     * "a1b2c3d4e5f6" becomes "A1B2C3D4E5F6" and then "A1:B2:C3:D4:E5:F6". Any length other than 12
     * posts state code 3 with the invalid-MAC message and stops.
     */
    private void actionScanBle(String bluetoothMac) {
        Logger.i("actionScanBle", "  actionScanBle ");
        if (bluetoothMac.length() != 12) {
            UnlockStateEvent unlockStateEvent = new UnlockStateEvent();
            unlockStateEvent.setStateCode(3);//蓝牙操作错误状态
            unlockStateEvent.setStateMsg("蓝牙MAC地址格式不正确!");
            EventBus.getDefault().post(unlockStateEvent);
            return;
        }
        // Upper case is needed because BluetoothAdapter.checkBluetoothAddress accepts only
        // upper-case hex digits, and getAddress reports addresses the same way, which the scan
        // filter's equals relies on.
        String s = bluetoothMac.toUpperCase();
        Logger.i("actionScanBle", "  actionScanBle  bluetoothMac1 s " + s);

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(s.substring(0, 2));
        Logger.i("actionScanBle", "  actionScanBle  s.substring(0, 2) " + s.substring(0, 2) + " s " + s);
        stringBuffer.append(":");
        stringBuffer.append(s.substring(2, 4));
        stringBuffer.append(":");
        stringBuffer.append(s.substring(4, 6));
        stringBuffer.append(":");
        stringBuffer.append(s.substring(6, 8));
        stringBuffer.append(":");
        stringBuffer.append(s.substring(8, 10));
        stringBuffer.append(":");
        stringBuffer.append(s.substring(10, 12));
        Logger.i("actionScanBle", "  actionScanBle  stringBuffer " + stringBuffer);
        String mac = stringBuffer.toString();
        Logger.i("actionScanBle", "  macValid " + BluetoothAdapter.checkBluetoothAddress(mac));
        // Rejects strings that are 12 characters long but not hex, such as "GGHHIIJJKKLL", and
        // also rejects the all-zero address.
        if (!BluetoothAdapter.checkBluetoothAddress(mac) || "00:00:00:00:00:00".equals(mac)) {
            UnlockStateEvent unlockStateEvent = new UnlockStateEvent();
            unlockStateEvent.setStateCode(3);//蓝牙操作错误状态
            unlockStateEvent.setStateMsg("蓝牙MAC地址格式不正确!");
            EventBus.getDefault().post(unlockStateEvent);
            return;
        }
        // Must be set before scanning, because the scan callback drops every result whose address
        // differs from this field.
        mBluetoothMac = mac;
        changeBleScanType();
    }

    /**
     * Checks the three things a scan needs in turn: the BLE system feature, the BluetoothManager
     * service and its adapter. Any missing one posts state code 3 with its own message and
     * returns. The adapter is kept in a field so the other paths can stop the scan later.
     */
    private void changeBleScanType() {
        Logger.i("countScanTime", " changeBleScanType  begin");
        if (!mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Logger.i("changeBleScanType", "本机不支持BLE1");
            UnlockStateEvent unlockStateEvent = new UnlockStateEvent();
            unlockStateEvent.setStateCode(3);//蓝牙操作错误状态
            unlockStateEvent.setStateMsg("手机不支持ble蓝牙!");
            EventBus.getDefault().post(unlockStateEvent);
            return;
        }
        Logger.i("countScanTime", " changeBleScanType  begin1");
        final BluetoothManager bluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);

        if (bluetoothManager == null) {
            Logger.i("changeBleScanType", "本机不支持BLE2");

            UnlockStateEvent unlockStateEvent = new UnlockStateEvent();
            unlockStateEvent.setStateCode(3);//蓝牙操作错误状态
            unlockStateEvent.setStateMsg("手机不支持ble蓝牙1!");
            EventBus.getDefault().post(unlockStateEvent);

            return;
        }
        Logger.i("countScanTime", " changeBleScanType  begin2");
        mBluetoothAdapter = bluetoothManager.getAdapter();

        if (mBluetoothAdapter == null) {
            Logger.i("changeBleScanType", "本机不支持BLE2");
            UnlockStateEvent unlockStateEvent = new UnlockStateEvent();
            unlockStateEvent.setStateCode(3);//蓝牙操作错误状态
            unlockStateEvent.setStateMsg("手机不支持ble蓝牙2!");
            EventBus.getDefault().post(unlockStateEvent);
            return;
        }
        Logger.i("countScanTime", " changeBleScanType  begin3");
        // Waits one second, then restarts the 30-second timeout, posts UI code 1 and starts the
        // legacy LE scan. The timeout therefore counts from the start of scanning, not from the
        // BleEvent.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Logger.i("startLeScan", " onSubscribe " + d.isDisposed());
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        Logger.i("startLeScan", " onNext " + aLong);

                        // Disposes only a live countdown, so countUnlockTime below leaves a single
                        // timeout pending.
                        if (mCountUnlockTimeDisposable != null && !mCountUnlockTimeDisposable.isDisposed()) {
                            mCountUnlockTimeDisposable.dispose();
                            mCountUnlockTimeDisposable = null;
                        }
                        Logger.i("countScanTime", " countUnlockTime  repeat");
                        countUnlockTime();

                        BleUnlockUpdateUIEvent bleUnlockUpdateUIEvent = new BleUnlockUpdateUIEvent();
                        bleUnlockUpdateUIEvent.setCode(1);
                        EventBus.getDefault().post(bleUnlockUpdateUIEvent);
                        mBluetoothAdapter.startLeScan(mLeScanCallback);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.i("startLeScan", " onError " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Logger.i("startLeScan", " onComplete ");
                    }
                });
    }

    /**
     * 扫描回调
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {

            Logger.i("countScanTime", " changeBleScanType  onLeScan");
            // Ignores results when no target is set, when the address differs, or when a match has
            // already been handled. A lock that advertises many times during one scan therefore
            // triggers one connection.
            if (mBluetoothMac == null || !mBluetoothMac.equals(device.getAddress()) || !firstChangeBleScan) {
                return;
            }
            Logger.i("countScanTime", " changeBleScanType  onLeScan1");
            // Cleared before the delayed work is scheduled, so advertisements arriving within the
            // next 100 ms are already filtered out.
            firstChangeBleScan = false;
            // Moves the connect onto the main thread after 100 ms, with UI code 2 posted first,
            // matching the direct path in onBleEvent.
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mActivity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            Logger.i("countScanTime", " onSubscribe  onLeScan " + d.isDisposed());
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            Logger.i("countScanTime", " onNext onLeScan" + aLong);
                            Logger.i("countScanTime", " changeBleScanType  onLeScan2");
                            BleUnlockUpdateUIEvent bleUnlockUpdateUIEvent = new BleUnlockUpdateUIEvent();
                            bleUnlockUpdateUIEvent.setCode(2);
                            EventBus.getDefault().post(bleUnlockUpdateUIEvent);
                            actBleBlueToothConnect(device.getAddress());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Logger.i("countScanTime", " onError onLeScan" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            Logger.i("countScanTime", " onComplete onLeScan");
                        }
                    });
        }
    };

    /**
     * 计时30s未结束认为超时，处理为开锁失败，提示用户开锁超时
     */
    private void countUnlockTime() {
        // Fires once after 30 s unless disposed first. It then posts state code 7 with the timeout
        // message and stops the scan. The connection is left alone, so a late reply can still
        // arrive.
        Observable.timer(30000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Logger.i("countUnlockTime", " onSubscribe " + d.isDisposed());
                        // Keeps the handle so success, cookie failure, write failure or a new
                        // session can cancel the timeout.
                        mCountUnlockTimeDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        Logger.i("countUnlockTime", " onNext " + aLong);
                        UnlockStateEvent unlockStateEvent = new UnlockStateEvent();
                        unlockStateEvent.setStateCode(7);
                        unlockStateEvent.setStateMsg("开锁超时!");
                        EventBus.getDefault().post(unlockStateEvent);
                        if (mBluetoothAdapter != null) {
                            mBluetoothAdapter.stopLeScan(mLeScanCallback);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.i("countUnlockTime", " onError " + e.getMessage());
                        mCountUnlockTimeDisposable = null;
                    }

                    @Override
                    public void onComplete() {
                        Logger.i("countUnlockTime", " onComplete ");
                        // After the timer fires it completes, so the handle is cleared and later
                        // dispose checks skip it.
                        mCountUnlockTimeDisposable = null;
                    }
                });
    }

    /**
     * Opens the GATT connection to macAddress. On success the address is saved as this device's
     * cached MAC, and then the notification and write steps run.
     */
    private void actBleBlueToothConnect(final String macAddress) {
        // Scanning is stopped before connecting; the adapter can be null here when the cached-MAC
        // path skipped changeBleScanType.
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
        Logger.i("actionScanBle", "  bleConnect ");
        bleDevice = App.getRxBleClient(mActivity).getBleDevice(macAddress);
        // Ends any earlier connection subscription, so only one connection stream is held at a
        // time.
        clearConnectionSubscription();
        // The false argument is RxAndroidBle's autoConnect flag, so the connect is attempted
        // directly. Failed attempts are passed to RetryWithDelay with 3 and 3000. Results are
        // delivered on the RxJava 1 Android main thread.
        connectSubscription = bleDevice.establishConnection(false)
                .retryWhen(new RetryWithDelay(3, 3000))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        Logger.i("actBleBlueToothConnect", "doOnUnsubscribe0");
                        BleUnlockUpdateUIEvent bleUnlockUpdateUIEvent = new BleUnlockUpdateUIEvent();
                        bleUnlockUpdateUIEvent.setCode(3);
                        EventBus.getDefault().post(bleUnlockUpdateUIEvent);
                    }
                })
                .subscribe(new Action1<RxBleConnection>() {
                    @Override
                    public void call(final RxBleConnection bleConnection) {
                        // Kept so the connection object can be reached outside this callback; the
                        // staged teardown nulls it.
                        mConnection = bleConnection;
                        AdministerUser administerUser = Treasure.get(mActivity, AdministerUser.class);
                        String json = administerUser.getJson();
                        String mac = macAddress;
                        if (TextUtils.isEmpty(mac)) {
                            return;
                        }
                        Map<String, List<String>> stringListMap = null;
                        if (!TextUtils.isEmpty(json)) {
                            // Starts from the existing map, or from an empty one when nothing is
                            // stored, so entries for other device numbers are kept.
                            stringListMap = new Gson().fromJson(json, new TypeToken<HashMap<String, List<String>>>() {
                            }.getType());
                        } else {
                            stringListMap = new HashMap<>();
                        }
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(mac);
                        // Replaces the whole list for this device with the one address that just
                        // connected, so get(0) in onBleEvent reads it next time.
                        stringListMap.put(deviceNum, arrayList);
                        // org.json turns each List value into a JSON array, giving the shape that
                        // the Gson TypeToken in onBleEvent reads back.
                        String json1 = new JSONObject(stringListMap).toString();
                        administerUser.setJson(json1);

                        onConnectionReceived(bleConnection);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Reached after the retries are used up, or when the connection drops
                        // later; in both cases state code 8 is posted.
                        onConnectionFailure(throwable);
                    }
                });
    }

    private void clearConnectionSubscription() {
        Logger.i("actionScanBle", "  clearConnectionSubscription ");
        if (connectSubscription != null) {
            connectSubscription.unsubscribe();
            Logger.i("actionScanBle", "  clearConnectionSubscription1 ");
        }
    }


    /**
     * True only when a device has been looked up and the library reports it as CONNECTED.
     */
    private boolean isConnected() {
        return bleDevice != null && bleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    /**
     * Posts UI code 4 and waits 200 ms before setting up notifications on the new connection.
     */
    private void onConnectionReceived(final RxBleConnection bleConnection) {
        Logger.i("actionScanBle", "  onConnectionReceived ");
        BleUnlockUpdateUIEvent bleUnlockUpdateUIEvent = new BleUnlockUpdateUIEvent();
        bleUnlockUpdateUIEvent.setCode(4);
        EventBus.getDefault().post(bleUnlockUpdateUIEvent);
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mActivity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Logger.i("timer", " onSubscribe notification " + d.isDisposed());
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        Logger.i("timer", " onNext notification " + aLong);
                        setNotification(bleConnection);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.i("timer", " onError notification " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Logger.i("timer", " onComplete notification ");
                    }
                });

    }

    /**
     * Subscribes to the notify characteristic, and only after that subscription is set up does it
     * schedule the password write. This order makes sure the lock's reply cannot arrive before
     * anything is listening.
     */
    private void setNotification(final RxBleConnection bleConnection) {
        UUID uuid = UUID.fromString("0000ffe4-0000-1000-8000-00805f9b34fb");
        Logger.i("setNotification", " uuid " + uuid.toString());
        // The subscription is stored so clearNotificationSubscription can end it in the staged
        // teardown or in destroy.
        mNotificationSubscription = bleConnection.setupNotification(uuid, NotificationSetupMode.DEFAULT)
                .doOnNext(new Action1<rx.Observable<byte[]>>() {
                    @Override
                    public void call(rx.Observable<byte[]> observable) {
                        Logger.i("setNotification1", "doOnNext");
                        Observable.timer(200, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(mActivity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                        Logger.i("timer", " onSubscribe " + d.isDisposed());
                                    }

                                    @Override
                                    public void onNext(@NonNull Long aLong) {
                                        Logger.i("timer", " onNext " + aLong);
                                        BleUnlockUpdateUIEvent bleUnlockUpdateUIEvent = new BleUnlockUpdateUIEvent();
                                        bleUnlockUpdateUIEvent.setCode(5);
                                        EventBus.getDefault().post(bleUnlockUpdateUIEvent);
                                        makeUnlockCommandData(bleConnection);
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        Logger.i("timer", " onError " + e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {
                                        Logger.i("timer", " onComplete ");
                                    }
                                });
                    }
                })
                .flatMap(new Func1<rx.Observable<byte[]>, rx.Observable<byte[]>>() {
                    @Override
                    public rx.Observable<byte[]> call(rx.Observable<byte[]> notificationObservable) {
                        return notificationObservable;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<byte[]>() {
                    @Override
                    public void call(byte[] bytes) {
                        Logger.i("actionScanBle", "  setNotification " + bytes.length + " && " + new String(bytes));
                        // Replies are handled as 20-byte frames, and a 20-byte notification goes
                        // straight through without touching the buffer. A shorter one is kept in
                        // defectBytes. The next short one is joined to it if the two add up to 20:
                        // 12 bytes then 8 bytes give one 20-byte frame, while 12 then 10 empty the
                        // buffer and post state code 3 with the response-data error.
                        if (bytes.length != 20) {
                            if (defectBytes == null) {
                                defectBytes = bytes;
                            } else {
                                if (defectBytes.length + bytes.length == 20) {
                                    byte[] oneBytes = new byte[20];
                                    // Copies the stored fragment to the front and the new one
                                    // after it, keeping their arrival order.
                                    for (int i = 0; i < defectBytes.length; i++) {
                                        oneBytes[i] = defectBytes[i];
                                    }
                                    for (int i = 0; i < bytes.length; i++) {
                                        oneBytes[i + defectBytes.length] = bytes[i];
                                    }
                                    // Emptied before dispatch so the next reply starts a new
                                    // frame.
                                    defectBytes = null;
                                    onNotificationReceived(oneBytes, bleConnection);
                                } else {
                                    defectBytes = null;
                                    UnlockStateEvent unlockStateEvent = new UnlockStateEvent();
                                    unlockStateEvent.setStateCode(3);//蓝牙操作错误状态
                                    unlockStateEvent.setStateMsg("蓝牙响应数据错误!");
                                    EventBus.getDefault().post(unlockStateEvent);
                                }
                            }
                        } else {
                            onNotificationReceived(bytes, bleConnection);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwabl) {
                        Logger.i("actionScanBle", "  setNotification  throwabl " + throwabl.getMessage() + " UU " + throwabl.toString());
                        UnlockStateEvent unlockStateEvent = new UnlockStateEvent();
                        unlockStateEvent.setStateCode(6);//蓝牙连接错误
                        unlockStateEvent.setStateMsg("蓝牙连接设备错误!");
                        EventBus.getDefault().post(unlockStateEvent);
                    }
                });

    }

    /**
     * Writes the password from the server response, converted from hex by HexUtil. It needs
     * mBleUnlockResponse to still be set, so a state code 4 reset arriving before this point
     * leaves it null.
     */
    private void makeUnlockCommandData(RxBleConnection connection) {
        String bluetoothPassword = mBleUnlockResponse.getBluetoothPassword();
        byte[] confirmCommand = HexUtil.hexStringToBytes(bluetoothPassword);
        actBleWrite(connection, confirmCommand);
    }

    /**
     * Writes one command to the write characteristic. Each call replaces mWriteSubscription, so
     * after a cookie write the field refers to that write only.
     */
    private void actBleWrite(RxBleConnection connection, byte[] commandBytes) {
        final UUID writeUuid = UUID.fromString("0000ffe9-0000-1000-8000-00805f9b34fb");
        Logger.i("actBleWrite", " uuid " + writeUuid.toString());
        mWriteSubscription = connection.writeCharacteristic(writeUuid, commandBytes)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<byte[]>() {
                    @Override
                    public void call(byte[] bytes) {
                        onWriteSuccess(bytes);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onWriteFailure(throwable);
                    }
                });
    }

    private void clearWriteSubscription() {
        Logger.i("actionScanBle", "  clearWriteSubscription ");
        if (mWriteSubscription != null) {
            mWriteSubscription.unsubscribe();
            Logger.i("actionScanBle", "  clearWriteSubscription1 ");
        }
    }

    private void clearNotificationSubscription() {
        Logger.i("actionScanBle", "  clearNotificationSubscription ");
        if (mNotificationSubscription != null) {
            mNotificationSubscription.unsubscribe();
            Logger.i("actionScanBle", "  clearNotificationSubscription1 ");
        }
    }

    /**
     * Decodes the 20-byte frame with BleDataUtils. A null result is ignored, and of the decoded
     * frames only those whose second byte is -62 are handled, as the unlock response. Other
     * command bytes are dropped.
     */
    private void onNotificationReceived(byte[] bytes, RxBleConnection bleConnection) {
        bytes = BleDataUtils.decodeBleWriteData(bytes, mActivity);
        if (bytes != null) {
            switch (bytes[1]) {
                case -62:
                    bleUnlockResponse(bytes, bleConnection);//开锁响应
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The third byte of the decoded unlock response picks the outcome: 0x00 is success, 0x01 asks
     * for the cookie command, and 0x02 is the cookie failure. Any other value does nothing, so the
     * 30-second timeout stays armed. The caller must supply at least three decoded bytes.
     */
    private void bleUnlockResponse(byte[] bytes, final RxBleConnection bleConnection) {
        Logger.i("actionScanBle", "  bleUnlockResponse ");
        if (bytes[2] == (byte) 0x00) {

            // Cancels the timeout first, so no timeout message follows the success message.
            if (mCountUnlockTimeDisposable!=null){
                mCountUnlockTimeDisposable.dispose();
                mCountUnlockTimeDisposable=null;
            }
            BleUnlockUpdateUIEvent bleUnlockUpdateUIEvent = new BleUnlockUpdateUIEvent();
            bleUnlockUpdateUIEvent.setCode(6);
            EventBus.getDefault().post(bleUnlockUpdateUIEvent);
            UnlockStateEvent unlockStateEvent = new UnlockStateEvent();
            unlockStateEvent.setStateCode(1);
            unlockStateEvent.setStateMsg("蓝牙开锁成功!");
            EventBus.getDefault().post(unlockStateEvent);
        } else if (bytes[2] == (byte) 0x01) {
            // Sends the cookie from the server response 200 ms later on the same connection. The
            // lock's next reply comes back through this same method.
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mActivity.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            Logger.i("timer", " onSubscribe " + d.isDisposed());
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            Logger.i("timer", " onNext " + aLong);
                            makeCookieCommandData(bleConnection);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            Logger.i("timer", " onError " + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            Logger.i("timer", " onComplete ");
                        }
                    });
        } else if (bytes[2] == (byte) 0x02) {
            // Cancelled here as well, because this is a final outcome for the session.
            if (mCountUnlockTimeDisposable!=null){
                mCountUnlockTimeDisposable.dispose();
                mCountUnlockTimeDisposable=null;
            }
            UnlockStateEvent unlockStateEvent = new UnlockStateEvent();
            unlockStateEvent.setStateCode(2);//cookie开锁异常
            unlockStateEvent.setStateMsg("蓝牙cookie开锁失败,开始通知后台生成报警,设备需重新上电...");
            EventBus.getDefault().post(unlockStateEvent);

            // Besides the local state code 2 event, the failure is reported to the backend as an
            // alert.
            notifyServerCookieUnlockErrorRequest();
        }
    }

    /**
     * Same steps as makeUnlockCommandData, but with the cookie hex string; it also needs
     * mBleUnlockResponse to be non-null.
     */
    private void makeCookieCommandData(RxBleConnection connection) {
        String bluetoothCookie = mBleUnlockResponse.getBluetoothCookie();
        byte[] confirmCommand = HexUtil.hexStringToBytes(bluetoothCookie);
        actBleWrite(connection, confirmCommand);
    }

    /**
     * Posts an alert of type 6 with the device number to the backend under the stored context
     * address, authorised by the stored JWT. If the user object or the JWT is missing, it opens
     * the login route instead of making the request.
     */
    private void notifyServerCookieUnlockErrorRequest() {
        AdministerUser administerUser = Treasure.get(mActivity, AdministerUser.class);
        if (administerUser != null && !TextUtils.isEmpty(administerUser.getJwt())) {
            NotifyServerCookieUnlockErrorRequest notifyServerCookieUnlockErrorRequest = new NotifyServerCookieUnlockErrorRequest();
            notifyServerCookieUnlockErrorRequest.setDeviceNum(deviceNum);
            notifyServerCookieUnlockErrorRequest.setAlertType(6);
            notifyServerCookieUnlockErrorRequest.setContent("蓝牙cookie开锁错误!");
            // retryCount(0) makes a single attempt; the response body is read as a plain string
            // and wrapped as an RxJava 2 Observable of Response.
            Observable<Response<String>> responseObservable = OkGo
                    .<String>post(administerUser.getContextAddress() + "/api/lockBlueAlert.do?systemFlag=android_manage")
                    .retryCount(0)
                    .headers("Authorization", administerUser.getJwt())
                    .upJson(JsonSerializer.DEFAULT.serializeToJsonObject(notifyServerCookieUnlockErrorRequest))
                    .converter(new StringConvert())
                    .adapt(new ObservableResponse<String>());
            // The request runs on the IO scheduler and results arrive on the main thread; binding
            // to DESTROY drops the result if the activity goes away first.
            responseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .compose(mActivity.<Response<String>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Response<String> response) {
                            handleResponse(new CustomJsonCallback<LzyResponse<Void>, LzyResponse<Void>>(response.body()) {
                                @Override
                                protected void displaySucessResult(LzyResponse<Void> body) {
                                }

                                @Override
                                protected void displayFailResult(LzyResponse<Void> body) {
                                }
                            });
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A network failure only shows a toast; the local failure event was
                            // already posted before the request.
                            ToastMaster.shortToast("网络异常!", mActivity);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            ARouter.getInstance().build("/main/LoginOrRegisterActivity").navigation();
        }
    }

    /**
     * Cancels the timeout and posts state code 3, so a failed password or cookie write ends the
     * attempt at once instead of after 30 s.
     */
    private void onWriteFailure(Throwable throwable) {
        Logger.i("actionScanBle", "  onWriteFailure " + throwable.getMessage());
        if (mCountUnlockTimeDisposable != null) {
            mCountUnlockTimeDisposable.dispose();
            mCountUnlockTimeDisposable = null;
        }
        UnlockStateEvent unlockStateEvent = new UnlockStateEvent();
        unlockStateEvent.setStateCode(3);//蓝牙操作错误状态
        unlockStateEvent.setStateMsg("蓝牙写入数据失败!");
        EventBus.getDefault().post(unlockStateEvent);
    }

    private void handleResponse(CustomJsonCallback<LzyResponse<Void>, LzyResponse<Void>> customJsonCallback) {
    }

    /**
     * Logs the failure and posts state code 8; nothing is retried at this level.
     */
    private void onConnectionFailure(Throwable throwable) {
        Logger.i("actionScanBle", "  onConnectionFailure " + throwable.getMessage() + " * " + throwable.getLocalizedMessage() + " ** " + throwable.getStackTrace().toString());
        UnlockStateEvent unlockStateEvent = new UnlockStateEvent();
        unlockStateEvent.setStateCode(8);//蓝牙连接错误
        unlockStateEvent.setStateMsg("蓝牙连接设备失败!");
        EventBus.getDefault().post(unlockStateEvent);
    }

    private void onWriteSuccess(byte[] bytes) {
    }
}
