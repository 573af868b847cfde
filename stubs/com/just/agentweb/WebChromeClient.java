/*
 * Replacement of AgentWeb (com.just.agentweb:agentweb), which no registry serves: the chrome client base of
 * the app's CommonWebChromeClient (an unreferenced helper), the platform WebChromeClient as it is.
 */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
