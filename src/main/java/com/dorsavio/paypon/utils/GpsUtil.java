package com.dorsavio.paypon.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /**
     * True when location is on: the GPS or the network provider is enabled.
     */
    public static boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
