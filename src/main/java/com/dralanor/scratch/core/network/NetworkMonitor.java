/*
 * Tracks the device's connection type in a Subject. The constructor reads the type once, and each
 * broadcast received reads it again from ConnectivityManager. The value is pushed only when it
 * differs from the current one. getConnectionType maps the active network to NO_INTERNET, MOBILE,
 * WIFI or ETHERNET, and returns null for any other network type.
 */
package com.dralanor.scratch.core.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.dralanor.scratch.core.observable.Subject;

public class NetworkMonitor extends BroadcastReceiver implements ConnectionTypeProvider {
	private static final String TAG = "com.dralanor.scratch.core.a.a";

	private final ConnectivityManager connectivityManager;
	private Subject<ConnectionType> connectionType = new Subject<>(true);

	public NetworkMonitor(Context context) {
		super();

		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reading the type here gives the subject a value before any broadcast arrives.
		refreshConnectionType();
	}

	private void updateConnectionType(ConnectionType newConnectionType) {
		// Comparing references is enough for enum constants; an unchanged type emits nothing.
		if (connectionType.getValue() != newConnectionType) {
			Log.d(TAG, "New connection type = " + newConnectionType);
			connectionType.onNext(newConnectionType);
		}
	}

	private void refreshConnectionType() {
		ConnectionType connectionType = getConnectionType();

		// An unsupported type leaves the last published value in place instead of pushing null.
		if (connectionType != null) {
			updateConnectionType(connectionType);
		}
	}

	@Override
	public ConnectionType getConnectionType() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A network that is present but not connected counts as no internet.
		if (networkInfo == null || !networkInfo.isConnected()) {
			return ConnectionType.NO_INTERNET;
		}

		switch (networkInfo.getType()) {
			case ConnectivityManager.TYPE_MOBILE:
				return ConnectionType.MOBILE;
			case ConnectivityManager.TYPE_WIFI:
				return ConnectionType.WIFI;
			case ConnectivityManager.TYPE_ETHERNET:
				return ConnectionType.ETHERNET;
			default:
				Log.w(TAG, "Unsupported connection type = " + networkInfo.getTypeName());
				return null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		refreshConnectionType();
	}
}
