/*
 * Reads build facts about the device and resolves a readable device name by trying several system
 * settings and the Bluetooth adapter in a fixed order, ending with manufacturer and model.
 */
package com.elrirel.util;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.elrirel.ElriRelApplication;

import java.util.concurrent.Callable;

public class DeviceInfo {

    public DeviceInfo() {
    }

    public String getModel() {
        return Build.DEVICE;
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getSerialNumber() {
        return Build.SERIAL;
    }

    public int getSDK() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Lookups in priority order; the first non-empty result wins. The Bluetooth entry returns an
     * empty string when there is no adapter, which moves the search on to the next entry.
     */
    Callable<String>[] nicknameMethods = new Callable[]{
            () -> Settings.System.getString(ElriRelApplication.Instance().getContentResolver(), "bluetooth_name"),
            () -> Settings.Secure.getString(ElriRelApplication.Instance().getContentResolver(), "bluetooth_name"),
            () -> BluetoothAdapter.getDefaultAdapter() == null ? "" : BluetoothAdapter.getDefaultAdapter().getName(),
            () -> Settings.System.getString(ElriRelApplication.Instance().getContentResolver(), "device_name"),
            () -> Settings.Secure.getString(ElriRelApplication.Instance().getContentResolver(), "lock_screen_owner_info")
    };

    /**
     * Each lookup is guarded on its own, so one that throws is skipped rather than ending the
     * search; if every lookup is empty or fails, the result is manufacturer and model joined by a
     * space.
     */
    public String getNickName() {
        for (Callable<String> callable : nicknameMethods) {
            try {
                String result = callable.call();
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            } catch (Exception ignored) {

            }
        }

        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
