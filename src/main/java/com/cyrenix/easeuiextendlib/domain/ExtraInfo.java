/*
 * Public-field holder for a typed title and content with page and total counts.
 */
package com.cyrenix.easeuiextendlib.domain;

public class ExtraInfo {
    public int type;
    public String title;
    public String content;
    public int page;
    public int total;
}
