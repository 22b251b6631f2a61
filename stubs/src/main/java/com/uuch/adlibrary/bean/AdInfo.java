// Stand-in for adlibrary's AdInfo (com.uuch.adlibrary): the app uses it only as a list element type.
package com.uuch.adlibrary.bean;

public class AdInfo {
}
