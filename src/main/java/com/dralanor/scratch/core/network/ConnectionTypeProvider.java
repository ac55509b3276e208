package com.dralanor.scratch.core.network;

public interface ConnectionTypeProvider {
	enum ConnectionType {
		NO_INTERNET,
		MOBILE,
		WIFI,
		ETHERNET
	}

	/**
	 * Get the current connection type
	 *
	 * @return The {@link ConnectionType}
	 */
	ConnectionType getConnectionType();
}
