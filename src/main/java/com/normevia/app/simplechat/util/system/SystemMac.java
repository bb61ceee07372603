/*
 * Reads device identifiers: the build serial, and MAC addresses written as uppercase
 * colon-separated hex, taken either from the first network interface that reports a hardware
 * address or from the interface named wlan0. The MAC helpers return an empty string on failure.
 */
package com.normevia.app.simplechat.util.system;

import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备序列号与 MAC 地址
 */
public class SystemMac {

    @SuppressWarnings("deprecation")
    public static String getDeviceSN() {
        return Build.SERIAL;
    }

    /**
     * 第一块有硬件地址的网卡的 MAC
     */
    public static String getMachineHardwareAddress() {
        try {
            // Interfaces are checked in the order the system lists them; those with a null or
            // empty hardware address are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac != null && mac.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // Each byte is written as two uppercase hex digits, and a negative byte
                        // such as -1 prints as FF. The trailing colon is cut off afterwards, so
                        // bytes 0x0A and 0xFF give "0A:FF".
                        sb.append(String.format("%02X:", b));
                    }
                    return sb.substring(0, sb.length() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * wlan0 的 MAC
     */
    public static String getMacAddress1() {
        try {
            NetworkInterface ni = NetworkInterface.getByName("wlan0");
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            // An empty, non-null array would make substring(0, -1) throw, and the catch below
            // turns that into an empty string.
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                sb.append(String.format("%02X:", b));
            }
            return sb.substring(0, sb.length() - 1);
        } catch (Exception e) {
            return "";
        }
    }
}
