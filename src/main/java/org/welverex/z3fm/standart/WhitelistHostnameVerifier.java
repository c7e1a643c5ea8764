/*
 * Hostname check that, with a non-empty allow list, accepts a host that contains or equals
 * ignoring case any entry and rejects the rest; with an empty list it defers to the platform
 * verifier.
 */
package org.welverex.z3fm.standart;

import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class WhitelistHostnameVerifier implements HostnameVerifier {

	public final ArrayList<String> allowedHosts;

	/**
	 * Captured when the class first loads, which happens when Global constructs one before
	 * installing it, so this is the earlier default verifier.
	 */
	private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	public WhitelistHostnameVerifier(ArrayList<String> hosts) {
		super();
		this.allowedHosts = hosts;
	}

	@Override
	public final boolean verify(String host, SSLSession session) {

		if(this.allowedHosts.size() > 0) {
			for (String allowedHost : this.allowedHosts) {
				// contains is case-sensitive and only the exact match ignores case: the entry abc
				// accepts xabcx and ABC but not xABCx.
				if (host.contains(allowedHost) || host.equalsIgnoreCase(allowedHost)) {
					return true;
				}
			}
			return false;
		}

		return platformVerifier.verify(host, session);

	}

}
