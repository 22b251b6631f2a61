// Stand-in for the Baidu Map SDK search module (com.baidu.mapapi.search): only the members this app calls.
// The app uses it only as a field type.
package com.baidu.mapapi.search.core;

public class RouteLine {
}
