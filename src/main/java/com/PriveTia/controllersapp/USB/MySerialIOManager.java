package com.PriveTia.controllersapp.USB;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;
import android.widget.Toast;

import com.PriveTia.controllersapp.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The serial line to the controller, a USB CDC device, on Android's USB host API. The line runs at
 * the baud rate given, with 8 data bits, no parity and 1 stop bit.
 */
public class MySerialIOManager {

    /**
     * CDC SET_LINE_CODING: a class request to the communications interface.
     */
    private static final int SET_LINE_CODING_TYPE = 0x21;
    private static final int SET_LINE_CODING = 0x20;
    private static final int WRITE_TIMEOUT = 500;
    /**
     * collectData is polled on the UI thread, so a read waits only briefly.
     */
    private static final int READ_TIMEOUT = 10;

    MainActivity activity;
    int baudRate = 9600;
    UsbDeviceConnection connection = null;
    UsbEndpoint in = null;
    UsbEndpoint out = null;

    public MySerialIOManager(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The rate that a connection uses when it opens.
     */
    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public boolean isConnected() {
        return connection != null;
    }

    /**
     * Connects to the device that Android opened the app for. Any other action does nothing.
     */
    public void handleIntent(Context context, Intent intent) {
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            try {
                if (device != null) {
                    open(context, device);
                }
            } catch (IOException e) {
                Log.d("USB", e.toString());
            }
        }
    }

    /**
     * Opens the first attached controller that the app has permission for. When not silent, a Toast
     * says whether the controller is connected.
     */
    public void connect(Context context, boolean silent) throws IOException {
        try {
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            for (UsbDevice device : usbManager.getDeviceList().values()) {
                if (isConnected()) {
                    break;
                }
                if (usbManager.hasPermission(device)) {
                    open(context, device);
                }
            }
        } finally {
            if (!silent) {
                Toast.makeText(context, isConnected() ? "Controller connected" : "Controller not connected",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens a device that has a CDC data interface with bulk IN and OUT endpoints, and sets its
     * line coding. A device without one is passed over.
     */
    private void open(Context context, UsbDevice device) throws IOException {
        UsbInterface control = null;
        UsbInterface data = null;
        UsbEndpoint bulkIn = null;
        UsbEndpoint bulkOut = null;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                control = usbInterface;
            } else if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                data = usbInterface;
                for (int j = 0; j < data.getEndpointCount(); j++) {
                    UsbEndpoint endpoint = data.getEndpoint(j);
                    if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        continue;
                    }
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        bulkIn = endpoint;
                    } else {
                        bulkOut = endpoint;
                    }
                }
            }
        }
        if (bulkIn == null || bulkOut == null) {
            return;
        }

        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDeviceConnection opened = usbManager.openDevice(device);
        if (opened == null || !opened.claimInterface(data, true)) {
            if (opened != null) {
                opened.close(); // the repeated attempt would otherwise leave one open every 500 ms
            }
            throw new IOException("Cannot open " + device.getDeviceName());
        }
        int index = 0;
        if (control != null) {
            opened.claimInterface(control, true);
            index = control.getId();
        }
        byte[] lineCoding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16),
                (byte) (baudRate >> 24), 0, 0, 8}; // rate, 1 stop bit, no parity, 8 data bits
        opened.controlTransfer(SET_LINE_CODING_TYPE, SET_LINE_CODING, 0, index, lineCoding,
                lineCoding.length, WRITE_TIMEOUT);

        connection = opened;
        in = bulkIn;
        out = bulkOut;
        // Terminal draws the cursor only while connected: show it at once.
        activity.redisplayTerminal();
    }

    /**
     * True once the bytes went out. When not connected, or the transfer failed, a Toast says so.
     */
    public boolean send(Context context, byte[] bytes) {
        if (isConnected() && connection.bulkTransfer(out, bytes, bytes.length, WRITE_TIMEOUT) >= 0) {
            return true;
        }
        Toast.makeText(context, isConnected() ? "Sending to the controller failed" : "Controller not connected",
                Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * The bytes that came in since the last call; an empty array when none.
     */
    public byte[] collectData() {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        if (isConnected()) {
            byte[] buffer = new byte[in.getMaxPacketSize()];
            int count;
            while ((count = connection.bulkTransfer(in, buffer, buffer.length, READ_TIMEOUT)) > 0) {
                received.write(buffer, 0, count);
            }
        }
        return received.toByteArray();
    }
}
