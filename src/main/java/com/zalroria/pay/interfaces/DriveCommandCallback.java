/*
 * Callback that delivers a successfully fetched list of command strings.
 */
package com.zalroria.pay.interfaces;

import java.util.List;

public interface DriveCommandCallback {
    public void onGetCommandSuccess(List<String> commands);
}
