/*
 * Resolves a host name for OkHttp and reorders the addresses so each IPv4 address comes before any
 * IPv6 one, which makes the client try IPv4 first.
 */
package com.dorsavio.paypon.okhttp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class ApiDns  implements Dns {

    @Override public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        if (null == hostname) {
            throw new UnknownHostException("hostname == null");
        }
        try {
            final List<InetAddress> hosts = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                if (address instanceof Inet4Address) {
                    // Inserting at index 0 also reverses the IPv4 addresses among themselves: A1,
                    // A2 from the resolver come out as A2, A1.
                    hosts.add(0, address);
                } else {
                    hosts.add(address);
                }
            }
            return hosts;
        } catch (NullPointerException ne) {
            // OkHttp's Dns contract expects UnknownHostException, so a NullPointerException from
            // the platform resolver is rethrown as that type with the original as its cause.
            UnknownHostException une = new UnknownHostException("Broken system behaviour");
            une.initCause(ne);
            throw une;
        }

    }
}
