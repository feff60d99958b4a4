// Stand-in for the vivo ad SDK's interstitial error; the stand-in interstitial never fails.
package com.vivo.mobilead.model;

public class VivoAdError {
}
