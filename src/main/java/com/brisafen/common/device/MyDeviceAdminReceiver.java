/*
 * Empty DeviceAdminReceiver subclass that keeps every callback of the platform base class
 * unchanged.
 */
package com.brisafen.common.device;

import android.app.admin.DeviceAdminReceiver;

public class MyDeviceAdminReceiver extends DeviceAdminReceiver {
}
