// Stand-in for the Google AdMob SDK (an outside ad service, not rebuilt): what AdListener's calls hand back.
package com.google.ads;

/**
 * Empty in this stub, while the SDK's Ad declares loading methods.
 */
public interface Ad {
}
