/*
 * Runs on the main thread and passes the user data JSON from WebAppInterface.buildData to the
 * page's getUserName JavaScript function. It needs owner.webView to be set.
 */
package com.lorravex.anxinb.web;

import org.json.JSONObject;

class UserNameScriptRunnable implements Runnable {
    final WebAppInterface owner;

    UserNameScriptRunnable(WebAppInterface owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // quote the data as a JS string literal so it cannot break out of the call
        this.owner.webView.loadUrl("javascript:getUserName(" + JSONObject.quote(owner.buildData()) + ")");
    }
}
