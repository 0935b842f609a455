package standin;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * STAND-IN for the controller hardware, for the start (StartApp) and the tests: a USB CDC serial
 * device attached through Robolectric's ShadowUsbManager. ShadowControllerConnection hands it what
 * the app writes to the OUT endpoint and the line coding the app sets, and reads from it the bytes
 * that its user gave it to send. It sends nothing of its own.
 */
public class ControllerStandIn {

    private static final Map<UsbDevice, ControllerStandIn> attached = new ConcurrentHashMap<>();
    private static int count = 0;

    public final UsbDevice device;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final ByteArrayOutputStream toSend = new ByteArrayOutputStream();
    private byte[] lineCoding = null;

    private ControllerStandIn() {
        UsbInterface control = new UsbInterface(0, 0, "CDC control", UsbConstants.USB_CLASS_COMM, 2, 1);
        control.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(0x83, UsbConstants.USB_ENDPOINT_XFER_INT, 8, 16)});
        UsbInterface data = new UsbInterface(1, 0, "CDC data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0x80, 50);
        configuration.setInterfaces(new UsbInterface[]{control, data});
        device = new UsbDevice.Builder("/dev/bus/usb/001/" + (++count), 0x1234, 0x5678,
                UsbConstants.USB_CLASS_COMM, 0, 0, "Stand-in", "Controller", "1.0",
                new UsbConfiguration[]{configuration}, null, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return null;
                    }
                });
    }

    /**
     * Plugs a new controller in, with or without the app's permission to open it.
     */
    public static ControllerStandIn attach(Context context, boolean permission) {
        ControllerStandIn controller = new ControllerStandIn();
        attached.put(controller.device, controller);
        controller.plugIn(context, permission);
        return controller;
    }

    /**
     * Attaches this controller again, as Android does when the user grants or refuses permission.
     */
    public void plugIn(Context context, boolean permission) {
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, permission);
    }

    static ControllerStandIn of(UsbDevice device) {
        return attached.get(device);
    }

    /**
     * Queues bytes for the app to read from the IN endpoint.
     */
    public synchronized void send(byte[] bytes) {
        toSend.write(bytes, 0, bytes.length);
    }

    /**
     * All that the app wrote to the OUT endpoint so far.
     */
    public synchronized byte[] received() {
        return received.toByteArray();
    }

    /**
     * The baud rate of the last SET_LINE_CODING, or 0 when none was set.
     */
    public synchronized int baudRate() {
        if (lineCoding == null) {
            return 0;
        }
        return (lineCoding[0] & 0xff) | (lineCoding[1] & 0xff) << 8 | (lineCoding[2] & 0xff) << 16
                | (lineCoding[3] & 0xff) << 24;
    }

    synchronized void write(byte[] buffer, int offset, int length) {
        received.write(buffer, offset, length);
    }

    synchronized void setLineCoding(byte[] coding) {
        lineCoding = coding.clone();
    }

    /**
     * Moves up to length queued bytes into buffer; returns how many, 0 when none are queued.
     */
    synchronized int read(byte[] buffer, int offset, int length) {
        byte[] queued = toSend.toByteArray();
        int count = Math.min(length, queued.length);
        System.arraycopy(queued, 0, buffer, offset, count);
        toSend.reset();
        toSend.write(queued, count, queued.length - count);
        return count;
    }
}
