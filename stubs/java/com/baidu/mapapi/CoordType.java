/*
 * Stand-in for the Baidu map SDK's CoordType (com.baidu.mapapi; no registry here serves it): the
 * coordinate system the app works in.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
