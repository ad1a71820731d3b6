// Stand-in for the Baidu map SDK's RouteLine: one planned route. The stand-in search finds no
// routes, so none is ever made; it is here as the type results and overlays use.
package com.baidu.mapapi.search.core;

public class RouteLine {
}
