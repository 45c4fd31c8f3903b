package com.bytedance.msdk.adapter.pangle;

/** Stand-in for the ad mediation SDK, which no registry serves here: it fetches no ads. */
public class PangleNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String codeId) {
    }
}
