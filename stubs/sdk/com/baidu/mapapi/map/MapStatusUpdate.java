// Stand-in for the Baidu map SDK's MapStatusUpdate: a requested map centre and zoom level, which
// the stand-in map ignores.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    MapStatusUpdate() {
    }
}
