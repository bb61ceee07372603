// Stand-in for the GroMore ad SDK (ad service: no ads are served); only the members this app calls.
package com.bytedance.msdk.api;

/** One ad network's answer to a load; the stand-in has none to report. */
public class AdLoadInfo {
}
