/*
 * Holds a version string, its url and a description text.
 */
package com.garlebex.qybenben.domain;

public class VersionModel {

    public String version;
    public String url;
    public String description;
}
