package standin;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * STAND-IN for the USB link to the controller: a Robolectric shadow of UsbDeviceConnection, named in
 * src/test/resources/robolectric.properties, that hands every transfer to the ControllerStandIn of
 * the opened device. Robolectric's own shadow writes every bulk transfer to one pipe whatever its
 * direction, so reads cannot go through it.
 */
@Implements(UsbDeviceConnection.class)
public class ShadowControllerConnection {

    private static final int SET_LINE_CODING = 0x20;

    @RealObject
    private UsbDeviceConnection realConnection;

    private ControllerStandIn controller() {
        UsbDevice device = ReflectionHelpers.getField(realConnection, "mDevice");
        return ControllerStandIn.of(device);
    }

    @Implementation
    protected boolean claimInterface(UsbInterface usbInterface, boolean force) {
        return controller() != null;
    }

    @Implementation
    protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer,
                                  int length, int timeout) {
        if (request == SET_LINE_CODING) {
            controller().setLineCoding(buffer);
        }
        return length;
    }

    /**
     * A read with nothing queued answers as a timed-out read, -1.
     */
    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            controller().write(buffer, offset, length);
            return length;
        }
        int count = controller().read(buffer, offset, length);
        return count > 0 ? count : -1;
    }
}
