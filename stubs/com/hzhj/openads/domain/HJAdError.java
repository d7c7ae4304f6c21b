/*
 * Stand-in for the ad SDK (com.hzhj.openads): not the real SDK. No network and no real ads;
 * a load answers through the listener on the main looper, and a shown ad is a plain placeholder.
 */
package com.hzhj.openads.domain;

/** An ad error as the listeners receive it; the stand-in never fails a load. */
public final class HJAdError {
}
