// Stand-in for Huawei's ads SDK (not served): only the members the app touches; no ad is ever shown.
package com.huawei.hms.ads.consent.bean;

public class AdProvider {
}
